/*
 * Compose block that draws the abort-payment dialog title. It uses the localized title string, the
 * theme's onBackground color and the subtitle1 text style.
 */
package com.daltavik;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.daltavik.leatherback_checkout_android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AbortTitleLambda implements Function2 {
    public static final AbortTitleLambda instance = new AbortTitleLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer)composer;
        int flags = ((Number)changed).intValue();
        if ((flags & 0xB) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(R.string.abort_payment_title, c, 0);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // Both theme reads below take this stability flag.
            int themeFlag = MaterialTheme.$stable;
            // Reading the color through the composer ties this text to the current MaterialTheme,
            // so a theme change recolors it on recomposition.
            long onBackground = theme.getColors(c, themeFlag).getOnBackground_0d7_KjU();
            // Only text, color and style are supplied; every other Text parameter keeps its
            // default.
            TextKt.Text__4IGK_g(title, null, onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(c, themeFlag).getSubtitle1(), c, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
