/*
 * Compose block that wraps ComposableLambdas.bodyLambda, which renders SlowNetText, in a
 * MaterialTheme.
 */
package com.daltavik;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeWrapperLambda implements Function2 {
    public static final ThemeWrapperLambda instance = new ThemeWrapperLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer)composer;
        int flags = ((Number)changed).intValue();
        if ((flags & 0xB) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Colors, typography and shapes are passed as null rather than overridden here;
            // bodyLambda is read at call time, so its static field is already set.
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdas.bodyLambda, c, 3072, 7);
        }
        return Unit.INSTANCE;
    }
}
