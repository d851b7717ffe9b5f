/*
 * Builds a fixed palette of Compose colors once, when the class loads, and exposes the colors as
 * packed long values in static fields.
 */
package com.daltavik;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
    public static final long primaryColor;
    public static final long backgroundColor;
    public static final long blackColor;
    public static final long errorColor;
    public static final long successColor;
    public static final long warningColor;
    public static final long infoColor;
    public static final long secondaryColor;

    static {
        // Unused palette entries; results are discarded
        ColorKt.Color(4290479868L);
        ColorKt.Color(4284612846L);
        // Each literal is a 32-bit ARGB value, and ColorKt.Color turns it into Compose's packed
        // long color form.
        primaryColor = ColorKt.Color(4281794739L);
        ColorKt.Color(4278442693L);
        backgroundColor = ColorKt.Color(4294506744L);
        blackColor = ColorKt.Color(4278190080L);
        errorColor = ColorKt.Color(4286545536L);
        successColor = ColorKt.Color(4288783786L);
        warningColor = ColorKt.Color(4292927970L);
        infoColor = ColorKt.Color(4278206207L);
        secondaryColor = ColorKt.Color(4289794598L);
    }
}
