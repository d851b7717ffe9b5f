/*
 * Root composable for checkout. It applies the app theme, then builds the sheet scaffold for the
 * given activity and invokes it.
 */
package com.daltavik

import androidx.compose.runtime.Composable
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity

/**
 * Screen Wrapper
 */
@Composable
fun CheckoutScreenWrapper(activity: LeatherbackCheckoutActivity) {
    AppTheme.CheckoutTheme {
        CheckoutSheetScaffold(activity)()
    }
}
