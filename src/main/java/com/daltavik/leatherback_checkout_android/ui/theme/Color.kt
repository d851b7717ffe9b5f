/*
 * Color constants written as 0xAARRGGBB values with full alpha; the Theme.kt palettes take blue,
 * grey, neutralGrey, lightGrey, white and black from here.
 */
package com.daltavik.leatherback_checkout_android.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val white = Color(0xFFF8F8F8);
val black = Color(0xFF000000);
val grey = Color(0xFF7F7E80);
val neutralGrey = Color(0xFFA1A5AA)
val lightGrey = Color(0xFFE0E1E2);
val blue = Color(0xFF003EFF);
val wine = Color(0xFFB11226);
