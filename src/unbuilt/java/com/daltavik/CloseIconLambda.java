/*
 * Compose content for a close button icon, drawing the filled Close icon tinted black. Its
 * accessibility description is the localized cancel string.
 */
package com.daltavik;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.daltavik.leatherback_checkout_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
    /**
     * Holds no state, so a single shared instance serves every composition; CloseIconComposables
     * wraps it.
     */
    public static final CloseIconLambda instance = new CloseIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer)composer;
        int flags = ((Number)changed).intValue();
        if ((flags & 0xB) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The description is read through the composer, so it follows configuration changes
            // such as locale on recomposition.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.cancel, c, 0), null, Color.Companion.getBlack_0d7_KjU(), c, 3072, 4);
        }
        return Unit.INSTANCE;
    }
}
