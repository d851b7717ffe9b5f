/*
 * Composable building blocks for the checkout UI: a full-screen connection-error page, an
 * abort-confirmation dialog, a slow-network banner and a test-mode corner badge. Most of them wrap
 * their content in CheckoutTheme with darkThemeState forced to false, so MaterialTheme.colors
 * inside resolves to that theme's light palette whatever the device setting. Callers drive
 * everything through parameters: visibility flags decide whether the dialog and banner show at
 * all, and taps are passed back through the onTryAgainClicked, onCancelClicked and
 * onConfirmClicked lambdas. None of these functions hold state of their own, so showing or hiding
 * them is up to the caller's recomposition.
 */
package com.daltavik

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltavik.AppTheme.CheckoutTheme
import com.daltavik.CheckoutComposables.abortTitleContent
import com.daltavik.CheckoutComposables.themedSlowNetContent
import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.ui.theme.white
import com.daltavik.leatherback_checkout_android.ui.theme.wine

/**
 * Full-screen error page. Title and message are only displayed; the two buttons just call back, so
 * retrying or leaving is the caller's job.
 */
@Composable
fun showErrorScreen(modifier: Modifier = Modifier,
                     title:String="Connection Failed!",
                     msg :String,
                     onTryAgainClicked:()->Unit,
                     onCancelClicked:()->Unit){

    CheckoutTheme(darkThemeState = false){
        // The outer Box fills the screen and layers two children: the centred icon and text
        // column, and the button column pinned to the bottom. Because they share one Box, a long
        // message can run under the buttons.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .semantics(
                    mergeDescendants = false, properties = ErrorPageSemantics
                )) {

            //No Internet screen icon, title and msg
            Column(
                modifier = Modifier
                    .fillMaxSize(0.8f)
                    .align(Alignment.Center), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

                // The icon circle is tinted with onPrimary from the forced light palette, not with
                // a colour passed by the caller.
                showNoInternetIcon(iconRes = R.drawable.nointernet_ic, tint = MaterialTheme.colors.onPrimary)

                Spacer(modifier = Modifier.padding(vertical = 10.dp))

                Text(
                    text = title,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                //No Internet Msg
                Text(
                    text = msg,
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }

            //Try again and go back buttons at bottom

            Box(modifier = Modifier.align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center) {

                // Each button is 0.8 of the available width. Padding comes before height, so on a
                // 400dp-wide screen a button takes 320dp by 68dp, with a 48dp-tall inner area. The
                // 24dp corner radius is half of that 48dp, which gives a full pill shape.
                Column {

                    //Try Again
                    showThemedButton(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(10.dp)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .semantics(
                                mergeDescendants = false,
                                properties = ContentDescriptionSemantics("try")
                            ),
                        color = MaterialTheme.colors.primary,
                        buttonTitle = stringResource(R.string.try_again),
                        textColor = white,
                        onClick = onTryAgainClicked
                    )

                    //Go Back
                    showThemedButton(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(10.dp)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .semantics(
                                mergeDescendants = false,
                                properties = CancelSemantics
                            ),
                        color = MaterialTheme.colors.background,
                        buttonTitle = stringResource(R.string.go_back),
                        textColor = MaterialTheme.colors.primary,
                        onClick = onCancelClicked
                    )

                }
            }


        }
    }
}

/**
 * Abort-confirmation dialog. Showing it is controlled entirely by visible; when visible is false
 * nothing is composed, and the dialog leaves the screen on the next recomposition.
 */
@Composable
fun showConfirmDialog(
    modifier: Modifier = Modifier,
    visible:Boolean=false,
    onCancelClicked:()->Unit,
    onConfirmClicked:()->Unit

){
    if(visible){
        CheckoutTheme(darkThemeState = false) {
            // Because enabled is false, this handler does not intercept back presses. A back press
            // therefore reaches AlertDialog's onDismissRequest, which calls onCancelClicked.
            BackHandler(enabled = false,  onBack = onCancelClicked)
            // Tapping outside the dialog and pressing back both go to onDismissRequest, so they
            // act the same as the cancel button.
            AlertDialog(
                onDismissRequest = onCancelClicked,
                confirmButton = { OkButton {
                    onConfirmClicked.invoke()
                }.content() },
                modifier = modifier.semantics(
                    mergeDescendants = false,
                    properties = ContentDescriptionSemantics("alert dialog")
                ),
                title = abortTitleContent,
                dismissButton = {
                    CancelButton {
                        onCancelClicked.invoke()
                    }.content()
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }


    }

}

/**
 * Draws a 150dp circle filled with tint, with a 100dp image centred inside it. This leaves a 25dp
 * ring of tint on each side. The content description always comes from the no_internet string,
 * whatever iconRes is passed.
 */
@Composable
fun showNoInternetIcon(iconRes: Int, tint: Color) {
    Box(
        modifier = Modifier
            .size(150.dp)
            .background(color = tint, shape = CircleShape),
        contentAlignment = Alignment.Center
    )
    {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = R.string.no_internet),
            modifier = Modifier.size(100.dp)
        )
    }
}

/**
 * A Material Button whose every palette slot is set to the single given colour. The button's
 * background comes from primary, which makes it equal to color.
 */
@Composable
fun showThemedButton(
    modifier: Modifier = Modifier,
    color: Color,
    buttonTitle: String,
    textColor: Color,
    onClick: () -> Unit
) {

    // Because onPrimary is also color, Button's default content colour would match its own
    // background. The label therefore takes its colour from textColor, passed separately to
    // ButtonLabel. isLight follows the system dark-mode setting, unlike the CheckoutTheme calls
    // elsewhere, which force light.
    MaterialTheme(
        colors = Colors(
            primary = color,
            primaryVariant = color,
            secondary = color,
            secondaryVariant = color,
            background = color,
            surface = color,
            error = color,
            onPrimary = color,
            onSecondary = color,
            onBackground = color,
            onSurface = color,
            onError = color,
            isLight = !isSystemInDarkTheme()
        )
    ) {

        Button(
            onClick = onClick,
            modifier = modifier
        ) {

            // ButtonLabel is built here and its content is composed straight away inside the
            // Button's row scope.
            ButtonLabel(text = buttonTitle, color = textColor).run { content() }
        }
    }
}

/**
 * Red strip that slides and fades in or out when visible changes. Its inner content comes from
 * themedSlowNetContent, and the caller's modifier sets its size and position.
 */
@Preview
@Composable
fun showSlowNetBanner(modifier: Modifier =Modifier,
                       visible:Boolean=false){
    CheckoutTheme(darkThemeState = false) {

        // AnimatedVisibility keeps the Surface composed while the exit animation runs, then
        // removes it. Toggling visible quickly reverses the animation in progress rather than
        // jumping.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()) {

            Surface(
                modifier = modifier,
                color = Color.Red,
                shape = RectangleShape,
                elevation = 4.dp, content = themedSlowNetContent,
                border = null
            )

        }


    }
}


/**
 * Diagonal test-mode ribbon. The caller's modifier is applied to the ribbon Box, not to the
 * full-width Column, so it can shift or size the ribbon itself.
 */
@Composable
fun showTestModeBadge(modifier: Modifier = Modifier) {

    CheckoutTheme(darkThemeState = false) {

        // The Column spans the full width and aligns to End, which places the ribbon in the top
        // end corner after a 10dp spacer.
        Column(modifier=Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            // rotate is applied first, so the later offset, background and padding all sit inside
            // the rotated layer and are drawn tilted 45 degrees. The 28dp horizontal padding
            // stretches the wine strip beyond the text so its ends run past the corner.
            Box(
                modifier = modifier
                    .rotate(45f)
                    .offset(x = 20.dp, y = (-15).dp)
                    .background(color = wine)
                    .padding(horizontal = 28.dp, vertical = 0.dp), content = {
                    Text(
                        text = stringResource(id = R.string.test_mode),
                        color = Color.White,
                        style = MaterialTheme.typography.body2,
                        textAlign = TextAlign.Center
                    )
                })
        }


    }
}
