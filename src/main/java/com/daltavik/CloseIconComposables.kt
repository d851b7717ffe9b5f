/*
 * Supplies the checkout close icon as a reusable composable lambda: the standard filled Close
 * vector, tinted black, with the localized cancel string as its content description for screen
 * readers.
 */
package com.daltavik

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.daltavik.leatherback_checkout_android.R

object CloseIconComposables {

    val closeIcon: @Composable () -> Unit = { CloseIconContent() }

    object CloseIconContent {

        @Composable
        operator fun invoke() {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.cancel),
                tint = Color.Black
            )
        }
    }
}
