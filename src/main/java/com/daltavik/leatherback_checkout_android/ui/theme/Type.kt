package com.daltavik.leatherback_checkout_android.ui.theme

import androidx.compose.material.Typography

/**
 * Material's default text styles, shared by LeatherBackCheckoutTheme and AppTheme.
 */
val Typography = Typography()
