/*
 * Shows a full-screen spinner centered on the theme background, sized in dp from an observable
 * State<Float> and labelled for accessibility with the given text. renderContent must run inside a
 * composable context. It reads indicatorSize.value during composition, so a change to that state
 * recomposes the spinner at the new size.
 */
package com.daltavik

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class LoadingIndicator(private val loadingText: String, private val indicatorSize: State<Float>) {
     @Composable
     fun renderContent() {
         Column(
             modifier = Modifier
                 .fillMaxSize()
                 .background(MaterialTheme.colors.background),
             verticalArrangement = Arrangement.Center,
             horizontalAlignment = Alignment.CenterHorizontally
         ) {
             // The 8dp padding sits inside the fixed size, so the drawn ring is smaller than the
             // value given. For example, a size of 48 leaves a 32dp ring, because 48 minus 8 on
             // each side is 32.
             CircularProgressIndicator(
                 modifier = Modifier
                     .size(indicatorSize.value.dp)
                     .padding(8.dp)
                     .animateContentSize().semantics { applyLoadingDescription(loadingText, this)},
                 color = MaterialTheme.colors.primary,
                 strokeWidth = 4.dp
             )
         }
     }

     /**
      * Sets contentDescription so screen readers announce loadingText rather than an unlabelled
      * progress bar. The receiver is passed in explicitly from the semantics lambda.
      */
     private fun applyLoadingDescription(
         loadingText: String,
         semantics: SemanticsPropertyReceiver,
     ) {
         semantics.contentDescription = loadingText
     }
 }
