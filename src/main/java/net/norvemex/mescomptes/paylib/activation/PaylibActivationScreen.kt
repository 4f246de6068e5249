/*
 * Renders the Paylib activation intro as a Compose screen: a centred logo, an upper-cased
 * headline, a body paragraph and a primary button, stacked in a scrollable column inside a white
 * full-width box. The screen keeps no state besides its remembered scroll position. A button tap
 * is reported to the caller through onActivate and then onTrackButton, so the host decides what
 * activation does and how the tap is tracked.
 */
package net.norvemex.mescomptes.paylib.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import net.norvemex.mescomptes.R

/**
 * onTrackButton has no default, so every caller must supply a tracking sink, while onActivate
 * defaults to a no-op.
 */
@Composable
fun PaylibActivationScreen(
    modifier: Modifier = Modifier,
    onActivate: () -> Unit = {},
    onTrackButton: (String) -> Unit
) {

    // The caller's modifier is applied first, so any padding it carries sits outside the white
    // background and full-width fill added here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.Center
    ) {
        // Vertical scrolling keeps the button reachable when the logo and text are taller than the
        // screen; the 60dp side padding narrows the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // With contentDescription null, accessibility services treat the logo as decorative
            // and skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_new_paylib),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            // Kotlin's uppercase() uses locale-invariant rules, so the headline is capitalised the
            // same way in every device language.
            Text(
                text = stringResource(id = R.string.paylib_desc_first_part).uppercase(),
                color = colorResource(R.color.blueGreen),
                textAlign = TextAlign.Center,
                style = LegacySubtitleTheme.textStyle
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            Text(
                text = stringResource(id = R.string.paylib_desc_second_part),
                color = colorResource(R.color.light_black),
                textAlign = TextAlign.Center,
                style = LegacyTypography.body
            )
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(32.dp))
            // Activation runs before tracking, so if onActivate throws, the tap is not tracked.
            MCButtons.PrimaryButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.paylib_activate),
                onClick = {
                    onActivate()
                    onTrackButton("Paylib didactitiel- activer")
                }
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
