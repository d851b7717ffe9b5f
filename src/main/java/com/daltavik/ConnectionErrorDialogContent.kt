/*
 * Builds a full-screen error view: a centred column with an image, a title and a message, plus two
 * buttons pinned to the bottom edge. The caller supplies the text and both callbacks, and no state
 * is kept here.
 */
package com.daltavik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.ui.theme.white

@Composable
fun ConnectionErrorDialogContent(
    modifier: Modifier,
    title:String,
    message: String,
    retryAction: () -> Unit,
    cancelAction: () -> Unit

) {
    // The outer Box fills the screen so each child can place itself with its own align; the
    // TopStart contentAlignment applies only to children without one.
    Box(modifier = modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.background)
        .semantics(mergeDescendants = false) {
            // With mergeDescendants false, this label belongs to the Box alone, and the title,
            // message and buttons keep their own semantics nodes.
            contentDescription = "error page"
        },
        contentAlignment = Alignment.TopStart, ) {

        // fillMaxSize(0.8f) takes 80% of both dimensions, for example 288dp of a 360dp-wide
        // screen, and the column is centred in the outer Box.
        Column(modifier = Modifier
            .fillMaxSize(0.8f)
            .align(alignment = Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            NoInternetImage(imageRes = R.drawable.nointernet_ic, color = MaterialTheme.colors.onPrimary)

            // Vertical padding applies to both top and bottom, so this Spacer is 20dp tall.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            Text(
                text = title,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h5
            )

            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            Text(text = message, textAlign = TextAlign.Center, color = MaterialTheme.colors.secondary, style = MaterialTheme.typography.body2)
        }

        // Declared after the centred column, so within the outer Box it is drawn above it,
        // anchored at the bottom centre.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // The modifiers apply in order: 80% of the offered width, then 10dp padding inside
                // it, then a 48dp height, so each button takes 68dp vertically. Clipping after the
                // height uses a 24dp radius on a 48dp-tall shape, which gives fully rounded ends.
                // This button calls retryAction.
                ThemedActionButton(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(10.dp)
                        .height(48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .semantics(mergeDescendants = false) {
                            contentDescription = "try"
                        },
                    color = MaterialTheme.colors.primary,
                    buttonTitle = stringResource(id = R.string.try_again),
                    textColor = white,
                    onClick = retryAction
                )

                // Sized like the retry button, but filled with the background colour, with
                // primary-coloured text, and it calls cancelAction.
                ThemedActionButton(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(10.dp)
                        .height(48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .semantics(mergeDescendants = false) {
                            contentDescription = "cancel"
                        },
                    color = MaterialTheme.colors.background,
                    buttonTitle = stringResource(id = R.string.go_back),
                    textColor = MaterialTheme.colors.primary,
                    onClick = cancelAction
                )
            }
        }
    }

}
