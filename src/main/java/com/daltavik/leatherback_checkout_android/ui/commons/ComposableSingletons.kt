package com.daltavik.leatherback_checkout_android.ui.commons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltavik.leatherback_checkout_android.R

internal object ComposableSingletons {
    // Shared composable lambdas used by the error component and its previews.
    internal object CustomErrorComponentLambdas {
        internal var slowNetText: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.slow_net),
                modifier = Modifier.padding(8.dp),
                color = Color.White, style = MaterialTheme.typography.subtitle1,
            )
        }

        /**
         * Wrapping in MaterialTheme makes slowNetText's subtitle1 style resolve from the theme's
         * typography.
         */
        internal var themedSlowNetText: @Composable () -> Unit = {
            MaterialTheme(content = slowNetText)
        }

        /**
         * The colour follows the theme's onBackground, unlike the fixed white in slowNetText.
         */
        internal var abortPaymentTitle: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.abort_payment_title),
                style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onBackground,
            )
        }

        /**
         * Uses a fixed sample message with empty callbacks, so retry and the trailing action do
         * nothing.
         */
        internal var sampleErrorScreen: @Composable () -> Unit = {
            ErrorScreen(
                msg = "Error Message",
                onTryAgainClicked = { },
            ) { }
        }
    }
}
