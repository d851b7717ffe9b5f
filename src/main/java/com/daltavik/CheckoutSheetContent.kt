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
    private val isLoading: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val resultState: State<NetworkUiState>,
    private val showFailure: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        activity.renderScreen(
            modifier = Modifier.fillMaxHeight(),
            isConnected = resultState.value.networkState,
            showBanner = showFailure.value,
            hasLoaded = isError.value,
            hasPageFinished = isLoading.value,
            onHasPageFinished = remember(isLoading) { SheetVisibilitySetter(isLoading) },
            onHasLoaded = remember(isError) { LoadingStateSetter(isError) },
            onReload = ExpandSheetAction(scope, sheetState)
        )
    }
}
