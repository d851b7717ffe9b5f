/*
 * Hosts a web-based checkout on a Compose screen and hands a transaction outcome back to the
 * activity that launched it. onCreate reads the parcel from the launching intent and turns it into
 * a checkout URL stored in the view model's UI state. renderScreen collects that state to drive
 * CheckoutWebView. The web view passes its own instance back through a callback, so the activity
 * can reload and later destroy it, and it reports a final status that finishWithResult packs into
 * the result intent. The view model's showDialog flag is the visibility of the abort
 * confirmation dialog: the back button toggles it and dismissing the dialog clears it.
 */
package com.daltavik.leatherback_checkout_android.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltavik.AnimatedOverlay
import com.daltavik.CheckoutUrlUiState
import com.daltavik.CheckoutViewModel
import com.daltavik.CheckoutWebView
import com.daltavik.ConfirmationDialog
import com.daltavik.LeatherbackCheckout
import com.daltavik.LeatherbackTheme.Theme
import com.daltavik.LoadingIndicator
import com.daltavik.ModalOverlay
import com.daltavik.NetworkUiState
import com.daltavik.buildCheckoutUrl
import com.daltavik.clearVisibilityAfterDelay
import com.daltavik.leatherback_checkout_android.data.models.LeatherBackTransactionResponse
import com.daltavik.leatherback_checkout_android.data.models.LeatherbackCheckoutParcel
import com.daltavik.leatherback_checkout_android.di.NetworkModule
import com.daltavik.leatherback_checkout_android.utils.constants.LeatherBackConstants.LeatherBackTransactionStatus
import com.daltavik.leatherback_checkout_android.utils.network.NetworkBroadcastReceiver

class LeatherbackCheckoutActivity : ComponentActivity() {

    val viewModel: CheckoutViewModel by viewModels()

    /**
     * Registered while the activity is resumed; each connectivity change stores whether the active
     * network is connected in the view model.
     */
    private val networkReceiver = NetworkBroadcastReceiver({
        viewModel.mutableNetworkState.value = NetworkUiState(
            NetworkModule.provideConnectivityManagerWrapper(this).isNetworkAvailable()
        )
    })

    /**
     * Null when the launching intent carried no parcel under "Checkout Params". In that case
     * onCreate never sets the UI state and no sandbox overlay is drawn.
     */
    private var checkoutParcel: LeatherbackCheckoutParcel? = null

    /**
     * Set only when CheckoutWebView hands back its instance. Until then, reload requests and
     * onDestroy cleanup do nothing because both use safe calls.
     */
    private var webView: WebView? = null

    /**
     * Initialize activity and restore saved state if needed.
     *
     * - Unpacks parcelable extras (amount, currency, etc).
     * - Builds the checkout URL and sets the Compose content.
     *
     * @param savedInstanceState Previously saved state, or null if starting fresh.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the class-typed getParcelableExtra, while older releases only offer the
        // reified form, which is deprecated; that is why onCreate suppresses deprecation warnings.
        checkoutParcel = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "Checkout Params",
                LeatherbackCheckoutParcel::class.java
            )
        } else {
            intent.getParcelableExtra<LeatherbackCheckoutParcel>("Checkout Params")
        }

        val params = checkoutParcel
        if (params != null) {
            // Writes straight into the view model's mutable flow, so collectAsState in
            // renderScreen picks up the URL on first composition. prodEnv travels alongside the
            // URL.
            viewModel.mutableUiState.value = CheckoutUrlUiState(
                buildCheckoutUrl(
                    LeatherbackCheckout(
                        params.amount,
                        params.currencyCode?.currencyName ?: "",
                        params.key,
                        params.personalInformationFlag,
                        params.customerEmail,
                        params.customerName,
                        params.reference,
                        params.channel,
                        environment = params.environment
                    )
                ),
                params.isProdEnv
            )
        }

        setContent {
            composeRoot()
        }
    }

    /**
     * Called when the activity becomes active again.
     *
     * - Registers the network receiver for connectivity changes; onPause unregisters it.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        registerReceiver(networkReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(networkReceiver)
    }

    /**
     * Root composable tree for the checkout screen.
     */
    @Composable
    fun composeRoot() {
        Theme {
            // Held with remember rather than rememberSaveable, so an activity recreated after a
            // configuration change starts again with both flags false.
            var hasPageFinished by remember { mutableStateOf(false) }
            var hasLoaded by remember { mutableStateOf(false) }
            // The network state the receiver reports; when it is down the top banner shows for
            // five seconds, restarted by each change.
            val networkState = viewModel.networkState.collectAsState()
            val showBanner = remember { mutableStateOf(false) }
            LaunchedEffect(networkState.value.networkState) {
                clearVisibilityAfterDelay(networkState, showBanner)
            }
            renderScreen(
                isConnected = networkState.value.networkState,
                showBanner = showBanner.value,
                hasPageFinished = hasPageFinished,
                hasLoaded = hasLoaded,
                onHasPageFinished = { hasPageFinished = it },
                onHasLoaded = { hasLoaded = it },
                onReload = { webView?.reload() }
            )
        }
    }

    /**
     * Main checkout screen.
     *
     * - Displays the [WebView].
     * - Shows loading + dialogs.
     */
    @Composable
    fun renderScreen(
        modifier: Modifier = Modifier,
        isConnected: Boolean,
        showBanner: Boolean = false,
        hasPageFinished: Boolean,
        hasLoaded: Boolean,
        onHasPageFinished: (Boolean) -> Unit,
        onHasLoaded: (Boolean) -> Unit,
        onReload: () -> Unit
    ) {
        val uiState by viewModel.uiState.collectAsState()
        val showDialog by viewModel.showDialog.collectAsState()
        var backEnabled by remember { mutableStateOf(false) }

        Box(modifier = modifier) {
            CheckoutWebView(
                uiState.url,
                isConnected,
                {
                    // Stores the live WebView so onReload and onDestroy can reach it outside
                    // composition.
                    this@LeatherbackCheckoutActivity.webView = it
                },
                { backEnabled = it },
                { status, exception, response ->
                    finishWithResult(status, response, exception)
                },
                onReload,
                hasLoaded,
                onHasPageFinished,
                { onHasLoaded(it) }
            )

            // Loading indicator until the page has finished
            if (!hasPageFinished) {
                LoadingIndicator()
            }

            checkoutParcel?.let { params ->
                if (!params.isProdEnv) {
                    // Shown whenever the parcel marks a non-production environment.
                    ModalOverlay()
                }
            }

            AnimatedOverlay(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .align(Alignment.TopCenter),
                showBanner
            )

            // Dismissing only hides the dialog, while the neutral button aborts the transaction
            // and closes the checkout.
            ConfirmationDialog(
                visible = showDialog,
                onCancelClicked = { viewModel.mutableShowDialog.value = false },
                onConfirmClicked = {
                    abortTransaction()
                },
            )
        }
    }

    /**
     * Handle the Android back button press.
     *
     * - Shows or hides a confirmation dialog instead of closing the activity immediately.
     */
    override fun onBackPressed() {
        // Each press flips dialog visibility: the first press shows it and the second hides it, so
        // the activity is never finished directly from here.
        viewModel.mutableShowDialog.value = !viewModel.showDialog.value
    }

    /**
     * Clears WebView cache and destroys the instance to prevent memory leaks.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and works in order: it clears the cache, stops any load in
        // progress, detaches the chrome client and then destroys the view.
        webView?.apply {
            clearCache(true)
            stopLoading()
            webChromeClient = null
            destroy()
        }
    }

    /**
     * Cancels the transaction manually.
     */
    fun abortTransaction() {
        // An abort carries a fixed message and an empty third field, the same shape
        // finishWithResult builds from a null exception.
        val response = LeatherBackTransactionResponse(
            LeatherBackTransactionStatus.ABORTED,
            "Transaction Aborted",
            ""
        )
        // The result code is RESULT_OK even on abort, so the caller must read the status from the
        // extra.
        setResult(
            Activity.RESULT_OK,
            returnTransactionResult(response)
        )
        finish()
    }

    /**
     * Builds a transaction result [Intent] to return to the caller.
     *
     * @param transactionResponse The final transaction result.
     * @return [Intent] containing the transaction response.
     */
    private fun returnTransactionResult(transactionResponse: LeatherBackTransactionResponse): Intent {
        return Intent().apply {
            // The caller must read the response under this exact key.
            putExtra("Transaction Result", transactionResponse)
        }
    }

    /**
     * Finish this activity with the given transaction outcome.
     *
     * - Sets the result and returns the [LeatherBackTransactionResponse] to the caller.
     *
     * @param status Final transaction status.
     * @param response Response message (can be null).
     * @param exception Additional message (can be null).
     */
    private fun finishWithResult(
        status: LeatherBackTransactionStatus,
        response: String?,
        exception: String?
    ) {
        // Null response or exception strings become empty, so the caller never receives nulls in
        // these fields.
        val result = LeatherBackTransactionResponse(
            status,
            response.orEmpty(),
            exception.orEmpty()
        )
        // The result code is always RESULT_OK, so success and failure can only be told apart by
        // the status inside the response.
        setResult(Activity.RESULT_OK, returnTransactionResult(result))
        finish()
    }
}
