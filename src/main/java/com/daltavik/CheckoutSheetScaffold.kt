/*
 * Lays out the checkout screen as a bottom-sheet scaffold. The sheet holds the connection-failure
 * content and the body holds the checkout content. It collects the view model's network state and
 * keeps three remembered flags: loaded, page finished and banner shown. It hands these, with the
 * sheet state and a coroutine scope, to CheckoutSheetContent, which can then open or close the
 * sheet. Each change of the network state value runs showLoadingAfterDelay with the banner flag.
 */
package com.daltavik

import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity

class CheckoutSheetScaffold(private val activity: LeatherbackCheckoutActivity) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val sheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
        val networkState = activity.viewModel.networkState.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val hasLoaded = remember { mutableStateOf(false) }
        val hasPageFinished = remember { mutableStateOf(false) }
        val showBanner = remember { mutableStateOf(false) }

        // Keyed on the network state value, so a new value cancels any running call and starts a
        // fresh one.
        LaunchedEffect(networkState.value.networkState) {
            showLoadingAfterDelay(networkState, showBanner)
        }

        // With a peek height of 0 and gestures disabled, the collapsed sheet stays hidden and the
        // user cannot drag it. Only code acting on sheetState can open it.
        BottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetGesturesEnabled = false,
            sheetPeekHeight = 0.dp,
            sheetContent = { ConnectionFailedContent(activity).run { invoke() } },
            content = {
                CheckoutSheetContent(
                    activity,
                    hasPageFinished,
                    hasLoaded,
                    networkState,
                    showBanner,
                    coroutineScope,
                    sheetState
                )
                    .invoke(it)
            },
        )
    }

    companion object {
        /**
         * Kept in the companion object, so all instances share one value and it outlives
         * recomposition.
         */
        var sharedCount = 0
    }
}
