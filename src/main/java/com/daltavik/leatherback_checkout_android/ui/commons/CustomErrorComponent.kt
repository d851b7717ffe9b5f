/*
 * Compose building blocks for the checkout UI: a rotated test-mode label, an animated offline
 * badge, a full-screen error page with retry and back buttons, a button helper, a circular icon
 * holder and a cancel-payment confirmation dialog. ErrorScreen is assembled from
 * CircularBackgroundWithSVG and two CustomButton calls. The label, error screen and dialog wrap
 * their content in LeatherBackCheckoutTheme, so their MaterialTheme colors and typography come
 * from that theme. Nothing here holds state: visibility flags and click callbacks arrive as
 * parameters, so the caller owns both.
 */
package com.daltavik.leatherback_checkout_android.ui.commons

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltavik.CancelButton
import com.daltavik.OkButton
import com.daltavik.leatherback_checkout_android.R
import com.daltavik.leatherback_checkout_android.ui.theme.LeatherBackCheckoutTheme
import com.daltavik.leatherback_checkout_android.ui.theme.white
import com.daltavik.leatherback_checkout_android.ui.theme.wine

/**show diagonal label at the right top corner of the device screen.*/
@Composable
fun DiagonalDebugLabel(
    modifier: Modifier = Modifier,
) {
    // The theme wrapper lets MaterialTheme.typography.body2 below resolve from the app theme
    // rather than the caller's.
    LeatherBackCheckoutTheme {
        // Full width with End alignment pins the label to the right edge of the screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = androidx.compose.ui.Alignment.End
        ) {
            // Vertical padding on a Spacer counts toward its size, so this leaves a 20dp gap (10dp
            // top plus 10dp bottom) above the label.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            // The caller's modifier is extended rather than replaced. Because background comes
            // before padding, the wine fill also covers the 28dp horizontal padding on each side,
            // which gives the rotated band its length beyond the text.
            Box(
                modifier = modifier
                    .rotate(45f)
                    .offset(x = 20.dp, y = -15.dp)
                    .background(wine)
                    .padding(horizontal = 28.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.test_mode),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

}

/**Indicate that the user is offline using an animated red badge.*/
@Composable
fun NetworkBadge(modifier: Modifier = Modifier, showNetworkBadge: Boolean) {
    // When showNetworkBadge turns true, the badge fades and slides in vertically. When it turns
    // false, it fades and slides out, then leaves composition.
    AnimatedVisibility(
        visible = showNetworkBadge,
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut() + slideOutVertically()
    ) {
        // The caller's modifier is applied to the red Surface, not to the animation wrapper, so
        // sizing and placement affect the visible badge.
        Surface(
            modifier = modifier,
            color = Color.Red,
            elevation = 4.dp
        ) {
            Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // This function has no LeatherBackCheckoutTheme wrapper, so onPrimary comes from
                // whatever MaterialTheme encloses the caller.
                Image(
                    painter = painterResource(id = R.drawable.nointernet_ic),
                    contentDescription = "Network Offline Image",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
                )
                // Horizontal padding on a Spacer in a Row gives a 12dp gap between the icon and
                // the text.
                Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                Text(
                    text = "No internet connection",
                    style = MaterialTheme.typography.caption,
                    color = white
                )
            }
        }
    }

}

/**Show no internet connection image and the proper error message to let the user know that
 * something went wrong, and they can try again later.*/
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    title: String = "Connection Failed!",
    msg: String,
    onTryAgainClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    LeatherBackCheckoutTheme {
        // The outer Box fills the screen with the theme background, and both children are
        // positioned inside it with align.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
        ) {
            // The message block takes 80% of the width and height and is centered, so its content
            // sits in the middle of the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize(0.8f)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The icon is drawn on an onPrimary circle; see CircularBackgroundWithSVG for the
                // sizes.
                CircularBackgroundWithSVG(svgId = R.drawable.nointernet_ic,MaterialTheme.colors.onPrimary  )
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Text(
                    text = title, color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center, style = MaterialTheme.typography.h5
                )
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                Text(
                    text = msg, color = MaterialTheme.colors.secondary,
                    textAlign = TextAlign.Center, style = MaterialTheme.typography.body2
                )
            }
            // The button group is aligned to the bottom center of the same Box, so it is drawn in
            // the same space as the centered message column.
            Box(
                modifier = Modifier.align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // fillMaxWidth(0.8f) measures against the incoming maximum width, here the
                    // screen width, and the 10dp padding is taken from inside that width. A 24dp
                    // corner radius on a 48dp height equals half the height, which gives a pill
                    // shape.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.8f)
                            .padding(10.dp)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        bgColor = MaterialTheme.colors.primary,
                        buttonTitle = stringResource(R.string.try_again),
                        buttonTitleColor = white,
                        onClick = onTryAgainClicked
                    )
                    // This button uses the page background as its fill and primary as its text
                    // color, so it reads as the secondary action beside Try again.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.8f)
                            .padding(10.dp)
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp)),
                        bgColor = MaterialTheme.colors.background,
                        buttonTitle = stringResource(R.string.go_back),
                        buttonTitleColor = MaterialTheme.colors.primary,
                        onClick = onCancelClicked
                    )
                }

            }
        }
    }
}

/**Creates a button whose theme colors are all set to the given background color.*/
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    bgColor: Color,
    buttonTitle: String,
    buttonTitleColor: Color,
    onClick: () -> Unit
) {
    // Button draws its fill from the primary color, so setting every slot to bgColor makes the
    // button take that color. Its default content color (onPrimary) is bgColor too, which is why
    // the title color must be passed explicitly to Text.
    MaterialTheme(
        colors = Colors(
            primary = bgColor,
            primaryVariant = bgColor,
            secondary = bgColor,
            secondaryVariant = bgColor,
            background = bgColor,
            surface = bgColor,
            error = bgColor,
            onPrimary = bgColor,
            onSecondary = bgColor,
            onBackground = bgColor,
            onSurface = bgColor,
            onError = bgColor,
            isLight = !isSystemInDarkTheme()
        )
    ) {
        // The caller's modifier, including any clip shape, is applied to the Button itself.
        Button(
            onClick = onClick,
            modifier = modifier) {
            Text(text = buttonTitle, color = buttonTitleColor)
        }
    }
}

/**Shows an image centered inside a circular background of the given color.*/
@Composable
fun CircularBackgroundWithSVG(@DrawableRes svgId: Int, color: Color) {
    // A 150dp circle holding a 100dp image leaves a 25dp colored ring around the icon.
    Box(
        modifier = Modifier
            .size(150.dp)
            .background(color = color, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        val painter = painterResource(id = svgId)
        // Every image shown here uses the no-internet content description, whatever svgId is
        // passed.
        Image(
            painter = painter,
            contentDescription = stringResource(R.string.no_internet),
            modifier = Modifier.size(100.dp)
        )
    }
}

/**Shows a custom alert dialog with confirm and dismiss buttons.*/
@Composable
fun CustomAlertDialog(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    // While isVisible is false, nothing is composed, so no dialog is shown and no back handler is
    // registered.
    if (isVisible) {
        LeatherBackCheckoutTheme {
            // A back press calls onCancelClicked, the same action as dismissing by tapping
            // outside, and only while the dialog is visible.
            BackHandler(onBack = onCancelClicked)
            // The confirm and dismiss slots forward to onConfirmClicked and onCancelClicked
            // through the OkButton and CancelButton helpers.
            androidx.compose.material.AlertDialog(
                onDismissRequest = onCancelClicked,
                confirmButton = { OkButton { onConfirmClicked() }.content() },
                modifier = modifier,
                dismissButton = { CancelButton { onCancelClicked() }.content() },
                title = {
                    Text(
                        text = stringResource(R.string.are_you_sure_you_want_to_cancel_the_payment),
                        color = MaterialTheme.colors.onSecondary,
                        style = MaterialTheme.typography.body2
                    )
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    }
}

/**
 * Both previews render an empty theme, one in light mode and one in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DefaultPreview() {
    LeatherBackCheckoutTheme {
    }
}
