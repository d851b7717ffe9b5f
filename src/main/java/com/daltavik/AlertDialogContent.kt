/*
 * Builds a Material AlertDialog titled by CheckoutComposables.abortTitleContent, with an ok button wired
 * to onConfirm and a cancel button wired to onDismissRequest. The caller's modifier gains an
 * "alert dialog" content description. The system back press is routed to the same dismiss
 * callback, so back, cancel and the dialog's own dismiss request all end the same way.
 */
package com.daltavik

import androidx.activity.compose.BackHandler
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

class AlertDialogContent(
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val onConfirm: () -> Unit
) {
    @Composable
    fun content(){
        // Sends back presses to onDismissRequest for as long as this content stays composed.
        BackHandler {
            onDismissRequest()
        }

        val updatedModifier = modifier.semantics {
            applyDialogSemantics()
        }
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                OkButton(
                    onClick = onConfirm
                ).content()
            },
            modifier = updatedModifier,
            dismissButton = {
               CancelButton(onClick = onDismissRequest).content()
            },
            title = CheckoutComposables.abortTitleContent,
            backgroundColor = MaterialTheme.colors.background,
        )
    }

    companion object {
        private fun SemanticsPropertyReceiver.applyDialogSemantics() {
            contentDescription = "alert dialog"
        }
    }
}
