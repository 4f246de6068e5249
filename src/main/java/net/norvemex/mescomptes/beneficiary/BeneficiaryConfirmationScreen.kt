/*
 * Shows the full-screen success view after a beneficiary is added, on the theme's accent color. An
 * outer scrollable column holds a padded content column and a finish button below it. The content
 * column stacks a white disc holding the confirmation animation, a bold title and a body text. The
 * screen keeps no state: its only output is the finish click, passed unchanged to the caller's
 * callback.
 */
package net.norvemex.mescomptes.beneficiary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.BodyTypography
import fr.lorveto.compose.legacyui.theme.TitleTypography
import fr.lorveto.compose.legacyui.utils.accentColor
import net.norvemex.mescomptes.R

/**
 * The caller decides what happens on finish, and the modifier it passes styles only the outer
 * column.
 */
@Composable
fun BeneficiaryConfirmationScreen(
    modifier: Modifier = Modifier,
    onTerminateClicked: () -> Unit
) {
    // Vertical scrolling keeps the button reachable when the fixed 138dp top padding and the texts
    // are taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(accentColor())
    ) {
        // Two padding calls add up: 138dp on top and 24dp on each side, with nothing at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 138.dp)
                .padding(horizontal = 24.dp)
                .weight(1f)
        ) {
            // size(72.dp) already makes the box square, so aspectRatio(1f) changes nothing here.
            // The CircleShape background paints a white disc behind the animation, which is
            // centered in it.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(72.dp)
                    .aspectRatio(1f)
                    .background(Color.White, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                LoaderConfirmation()
            }

            // The title's white color is set by copying the theme style, so the rest of the
            // typography stays as it is.
            Text(
                text = stringResource(R.string.beneficiary_code_activation_confirmation_text),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = TitleTypography.title1.copy(color = Color.White),
                textAlign = TextAlign.Center
            )

            // The 32dp top padding separates the body text from the title, which itself sits 16dp
            // below the disc.
            Text(
                text = stringResource(R.string.beneficiary_add_confirmation_text),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                style = BodyTypography.body.copy(color = Color.White),
                textAlign = TextAlign.Center
            )
        }

        // Fixed 12dp gap between the text block and the button's own 24dp vertical padding.
        Spacer(modifier = Modifier.height(12.dp))

        MCButtons.WhiteButton(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.button_finish),
            onClick = onTerminateClicked
        )
    }
}

/**
 * Loads the animation from the app's assets and plays it once from progress 0 to 1. While the
 * composition is still loading, it is null and nothing is drawn.
 */
@Composable
fun LoaderConfirmation() {
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.Asset("animation/confirmation.json"))
    val progress by animateLottieCompositionAsState(lottieComposition)
    // The accent-colored tint stands out against the white disc drawn around this animation by
    // BeneficiaryConfirmationScreen.
    LottieAnimation(
        composition = lottieComposition,
        progress = progress,
        // Tints every layer of the animation with the screen background color
        dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = SimpleColorFilter(accentColor().toArgb()),
            keyPath = arrayOf("**")
        )),
    )
}
