/*
 * Shows the success screen that ends a transaction confirmation flow, in one white column that
 * scrolls: an animation inside a circle, the title, an optional subtitle, an advice card and a
 * finish button. The only public entry takes its texts and the finish callback from the caller.
 * The card and the animation are private helpers with no parameters, so their content is fixed
 * here. The only state held is the scroll position and the embedded animation view.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import fr.lorveto.compose.legacyui.composable.button.Buttons
import fr.lorveto.compose.legacyui.theme.SubtitleTypography
import fr.lorveto.compose.legacyui.theme.TitleTypography
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import net.norvemex.mescomptes.R

/**
 * onTerminateClicked goes straight to the button and is the screen's only way out, so the caller
 * decides what finishing does. titleText is shown through uppercase(), which ignores the device
 * locale, so "Done" appears as "DONE".
 */
@Composable
internal fun KeypassRewriteTransactionConfirmationOkScreen(
    modifier: Modifier = Modifier,
    titleText: String,
    subtitleText: String? = null,
    onTerminateClicked: () -> Unit,
) {
    // Scrolling lets the 138 dp top padding, the card and the 48 dp button margins stay reachable
    // on short screens instead of being clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.white))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 138.dp)
                .padding(horizontal = 24.dp)
                .weight(1f)
        ) {
            // aspectRatio(1f) makes the height equal the 72 dp width, and CircleShape draws the
            // accent background as a disc behind the centred animation.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(72.dp)
                    .aspectRatio(1f)
                    .background(colorAccent(), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                LoaderConfirmation()
            }
            Text(
                text = titleText.uppercase(),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                color = colorAccent(),
                fontWeight = FontWeight.Bold,
                style = TitleTypography.title1,
                textAlign = TextAlign.Center
            )
            // With a null subtitle nothing is emitted, so no empty 32 dp gap is left under the
            // title.
            subtitleText?.let { nonNullText ->
                Text(
                    text = nonNullText,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.black),
                    style = SubtitleTypography.subtitle1,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // The card sits outside the padded block above, so it carries its own 24 dp horizontal
        // padding to line up with the texts.
        AdviceErrorBloc()
        Buttons.Primary(
            modifier = Modifier
                .padding(vertical = 48.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.button_finish),
            onClick = onTerminateClicked
        )
    }
}

/**
 * Sets only the card's frame: 4 dp corners, full width, height fitted to its content, and a
 * container colour taken from the theme attribute colorAccentLight. Its body comes from the shared
 * lambda in ConfirmationComposables.
 */
@Composable
private fun AdviceErrorBloc() {
    Card(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = resolveColorAttribute(id = R.attr.colorAccentLight)),
        content = ConfirmationComposables.cardContentLambda,
    )
}

@Composable
private fun LoaderConfirmation() {
    // The animation file is read from the app assets (lottie's view: lottie-compose is not in the build); it plays
    // once and then stops on its last frame.
    AndroidView(factory = { context ->
        LottieAnimationView(context).apply {
            // The path is relative to the assets folder, and whether the file exists is only found
            // out at runtime.
            setAnimation("animation/confirmation.json")
            playAnimation()
        }
    })
}
