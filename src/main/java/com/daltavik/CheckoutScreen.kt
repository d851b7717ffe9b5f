/*
 * Hosts the checkout page in a bottom-sheet scaffold whose hidden sheet holds a connection-error
 * dialog. The network state collected from the activity's view model drives both the page render
 * and a timer that clears the page-loading flag. The page writes its loading and finish status
 * back into local state through callbacks, and asks for the sheet to open through its trailing
 * callback. The dialog either ends the activity with an aborted result or flips the view model's
 * visibility flag.
 */
package com.daltavik

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.data.models.LeatherBackTransactionResponse
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CheckoutScreen(leatherbackCheckoutActivity: LeatherbackCheckoutActivity) {

    // Starts collapsed, and with the zero peek height set on the scaffold this keeps the error
    // sheet fully off screen until something expands it.
    val bottomSheetState =
        rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)

    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = bottomSheetState
    )

    // Collected as Compose state, so each new network state recomposes the screen and restarts the
    // timed effect below.
    val networkState =
        leatherbackCheckoutActivity.viewModel.networkState.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    // Written only through the loading callback passed to renderScreen; remembered so the value survives
    // recomposition.
    var hasLoaded by remember { mutableStateOf(false) }

    var isPageLoading = remember { mutableStateOf(false) }


    // Keyed on the network state, so every change cancels a wait still in progress and starts a
    // fresh 3000 ms wait before isPageLoading is set to false.
    LaunchedEffect(
        key1 = networkState.value.networkState
    ) {
        delay(3000)
        isPageLoading.value = false
    }

    // Written through onHasPageFinished and handed back to renderScreen on the next recomposition.
    var hasPageFinished by remember { mutableStateOf(false) }

    BottomSheetScaffold(
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // Cancel sends the caller an ABORTED transaction response whose third field is
                // empty, then finishes the activity. The result code is RESULT_OK even for this
                // abort, so the caller has to read the status from the extra. Retry sets the
                // mutable visibility flag to the opposite of the current isVisible value.
                ConnectionErrorDialog(
                    title = stringResource(R.string.connection_failed),
                    msg = stringResource(R.string.connection_failed_msg),
                    onCancelClicked = {
                        val leatherbackCheckoutResponse = LeatherBackTransactionResponse(
                            LeatherBackConstants.LeatherBackTransactionStatus.ABORTED,
                            "Transaction Aborted",
                            ""
                        )

                        val returnIntent = Intent().apply {
                            // Whoever reads the result must look the response up by this exact key
                            // string.
                            putExtra(
                                "Transaction Result",
                                leatherbackCheckoutResponse
                            )
                        }
                        leatherbackCheckoutActivity.setResult(Activity.RESULT_OK, returnIntent)
                        leatherbackCheckoutActivity.finish()
                    },
                    onTryAgainClicked = {
                        leatherbackCheckoutActivity.viewModel.mutableShowDialog.value =
                            !leatherbackCheckoutActivity.viewModel.showDialog.value
                    }
                )
            }

        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp
    ) {

        // renderScreen gets the current flags along with two callbacks that write hasPageFinished and
        // hasLoaded, so the page's own reports come back to it on the next recomposition.
        leatherbackCheckoutActivity.renderScreen(modifier = Modifier
            .fillMaxHeight(),
            isConnected = networkState.value.networkState,
            showBanner = isPageLoading.value,
            hasLoaded = hasLoaded,
            hasPageFinished = hasPageFinished,
            onHasPageFinished = { hasPageFinished = it },
            onHasLoaded = {
                hasLoaded = it
            }) {
            // expand is a suspend call, so it runs in the remembered scope, which is cancelled
            // when this composable leaves composition. The collapsed check stops a sheet that is
            // already open from being expanded again.
            coroutineScope.launch {
                if (bottomSheetState.isCollapsed) {
                    bottomSheetState.expand()
                }
            }
        }
    }
}
