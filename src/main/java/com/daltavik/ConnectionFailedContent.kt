/*
 * Shows a connection-failure screen that fills all available height and width, with the error
 * content pinned to the top start corner. The invoke operator is an extension on ColumnScope, so
 * it can only be called inside a Column's content block.
 */
package com.daltavik

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.ui.LeatherbackCheckoutActivity

class ConnectionFailedContent(
    private val activity: LeatherbackCheckoutActivity
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both the retry and the cancel button call abortTransaction on the activity, so
            // either choice ends the transaction.
            showErrorScreen(
                title = stringResource(R.string.connection_failed),
                msg = stringResource(R.string.connection_failed_msg),
                onTryAgainClicked = activity::abortTransaction,
                onCancelClicked = activity::abortTransaction
            )
        }
    }
}
