/*
 * Renders a fixed, non-interactive waiting screen as one centered, vertically scrolling column: a
 * drawable at the top, four localized step texts with 40dp gaps between them, and a spinning
 * progress indicator at the bottom. It takes no parameters and keeps no state beyond the scroll
 * position. The caller decides when to show it and when to replace it, since nothing in it ends
 * the wait.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.resources.McStrings
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.resources.LegacyUiTextIds
import fr.lorveto.resources.mc.McDrawables

@Composable
fun KeyPassWaitingScreenContent() {
    // Padding comes before verticalScroll, so the 30dp side insets sit outside the scrolling area.
    // Scrolling keeps all four texts reachable on short screens or with large font sizes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(55.dp))
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and announce only the step texts.
        Image(painter = painterResource(id = McDrawables.ID_SETTINGS_KEYPASS), contentDescription = null, modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.height(40.dp))

        // The four step texts share the same color, alignment and style. A new step needs the same
        // arguments plus a 40dp spacer to match the others.
        Text(
            text = stringResource(id = McStrings.ID_KEYPASS_STEP1),
            color = colorResource(id = LegacyUiTextIds.TEXT_ACCENT),
            textAlign = TextAlign.Center,
            style = AppTheme.stepTextStyle
        )
        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = stringResource(id = McStrings.ID_KEYPASS_STEP2),
            color = colorResource(id = LegacyUiTextIds.TEXT_ACCENT),
            textAlign = TextAlign.Center,
            style = AppTheme.stepTextStyle

        )
        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = stringResource(id = McStrings.ID_KEYPASS_STEP3),
            color = colorResource(id = LegacyUiTextIds.TEXT_ACCENT),
            textAlign = TextAlign.Center,
            style = AppTheme.stepTextStyle
        )

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = stringResource(id = McStrings.ID_KEYPASS_STEP4),
            color = colorResource(id = LegacyUiTextIds.TEXT_ACCENT),
            textAlign = TextAlign.Center,
            style = AppTheme.stepTextStyle
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Without a progress value the indicator is indeterminate and keeps animating for as long
        // as this screen is composed.
        CircularProgressIndicator(
            color = colorAccent()
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}
