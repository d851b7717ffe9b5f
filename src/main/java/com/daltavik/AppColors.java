/*
 * Static brand palette as Compose colors, stored as long because Compose represents Color as a
 * packed long value. The values are computed once when the class loads.
 */
package com.daltavik;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {

  public static final long brandPrimary;

  public static final long backgroundLight;

  public static final long black;

  public static final long hintGray;

  public static final long borderGray;

  public static final long surfaceMuted;

  public static final long linkBlue;

  public static final long errorRed;

  static {
    // The results of this call, the next one and the fourth are discarded; only the assigned
    // fields keep a color.
    ColorKt.Color(0xFFBB86FCL);
    ColorKt.Color(0xFF6200EEL);
    brandPrimary = ColorKt.Color(0xFF3700B3L);
    ColorKt.Color(0xFF03DAC5L);
    backgroundLight = ColorKt.Color(0xFFF8F8F8L);
    black = ColorKt.Color(0xFF000000L);
    hintGray = ColorKt.Color(0xFF7F7E80L);
    borderGray = ColorKt.Color(0xFFA1A5AAL);
    surfaceMuted = ColorKt.Color(0xFFE0E1E2L);
    linkBlue = ColorKt.Color(0xFF003EFFL);
    errorRed = ColorKt.Color(0xFFB11226L);
  }
}
