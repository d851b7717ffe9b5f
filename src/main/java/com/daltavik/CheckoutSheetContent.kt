/*
 * Bridges the checkout sheet's Compose state into the activity's renderScreen call. The invoke
 * operator reads the current network, banner, loading and page-finished values, and hands back
 * setter objects that write the loading and page-finished flags into the same MutableState
 * holders. Because the reads happen during composition, a change to any of these states recomposes
 * this content.
 */
package com.daltavik

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity
import kotlinx.coroutines.CoroutineScope

class CheckoutSheetContent(
    private val activity: LeatherbackCheckoutActivity,
    private val hasPageFinished: MutableState<Boolean>,
    private val hasLoaded: MutableState<Boolean>,
    private val networkState: State<NetworkUiState>,
    private val showBanner: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        activity.renderScreen(
            modifier = Modifier.fillMaxHeight(),
            isConnected = networkState.value.networkState,
            showBanner = showBanner.value,
            hasLoaded = hasLoaded.value,
            hasPageFinished = hasPageFinished.value,
            onHasPageFinished = remember(hasPageFinished) { SheetVisibilitySetter(hasPageFinished) },
            onHasLoaded = remember(hasLoaded) { LoadingStateSetter(hasLoaded) },
            onReload = ExpandSheetAction(scope, sheetState)
        )
    }
}
