/*
 * Holds the checkout screen's stateless composables, each an object with a composable invoke
 * operator and also exposed as a ready-made lambda that callers can pass as a slot. SlowNetContent
 * draws the slow-network text in white, with an accessibility description. ThemedSlowNetContent
 * wraps that same lambda in MaterialTheme. ErrorMessageContent passes a literal message to
 * showErrorScreen, with the two action objects as its button callbacks.
 */
package com.daltavik

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltavik.leatherback_checkout_android.R

object CheckoutComposables {

    /**
     * Each lambda only calls the matching object's invoke operator, so the property and the object
     * draw the same UI.
     */
    val slowNetContent: @Composable () -> Unit = { SlowNetContent() }
    val themedSlowNetContent: @Composable () -> Unit = { ThemedSlowNetContent() }
    val abortTitleContent: @Composable () -> Unit = { AbortTitleContent() }
    val errorMessageContent: @Composable () -> Unit = { ErrorMessageContent() }

    object ErrorMessageContent {

        @Composable
        operator fun invoke() {


            showErrorScreen(
                msg ="Error Message",
                onTryAgainClicked = ErrorConfirmAction,
                onCancelClicked = ErrorDismissAction
            )
        }
    }

    object ErrorConfirmAction : () -> Unit {
        override fun invoke() {

        }
    }

    object ErrorDismissAction : () -> Unit {
        override fun invoke() {

        }
    }

    object AbortTitleContent {

        @Composable
        operator fun invoke() {
            Text(
                text = stringResource(R.string.abort_payment_title),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }

    object ThemedSlowNetContent {

        @Composable
        operator fun invoke() {
            MaterialTheme {
                // Goes through the slowNetContent property, so it draws exactly what
                // SlowNetContent draws, but inside a default MaterialTheme.
                slowNetContent()
            }
        }
    }

    object SlowNetContent {

        @Composable
        operator fun invoke() {
            // The semantics step attaches the content description set by ErrorContentDescription
            // to this text, so accessibility services announce it.
            Text(
                text = stringResource(R.string.slow_net),
                modifier = Modifier
                    .padding(8.dp)
                    .semantics(properties = ErrorContentDescription),
                color = Color.White,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
