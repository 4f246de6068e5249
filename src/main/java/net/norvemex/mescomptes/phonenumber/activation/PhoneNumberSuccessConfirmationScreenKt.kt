/*
 * Shows a full-screen, scrollable success page on the accent colour once phone-number activation
 * succeeds. It draws a check mark inside a white circle above an uppercased title, with a white
 * finish button below. The page keeps no state of its own: the caller's onTerminateClicked is the
 * only way out, so the caller decides what finishing does.
 */
package net.norvemex.mescomptes.phonenumber.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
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
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

@Composable
fun PhoneNumberSuccessConfirmationScreen(
    modifier: Modifier = Modifier,
    onTerminateClicked: () -> Unit
) {
    // The outer Column fills the screen and scrolls vertically, so the content stays reachable on
    // short screens or with large fonts.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .background(color = colorAccent())
    ) {
        // This inner Column holds the icon and title, with a fixed top offset of 138dp and 24dp
        // side margins.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 138.dp)
                .padding(horizontal = 24.dp)
                .weight(1f)
        ) {
            // This is a 72dp white disc, and aspectRatio(1f) keeps it square, so CircleShape draws
            // a true circle behind the icon.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(72.dp)
                    .aspectRatio(1f)
                    .background(color = colorResource(id = R.color.white), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Tinting the 36dp check with the accent colour makes it look cut out of the white
                // disc against the matching background. A null contentDescription marks the icon
                // as decorative, since the title carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_36dp),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = colorAccent()
                )
            }
            // Kotlin's uppercase() ignores the device locale, so the capitals come out the same on
            // every locale.
            Text(
                stringResource(R.string.phone_number_code_activation_success_title).uppercase(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.white),
                style = LegacyTextStyles.titleStyle
            )
        }
        // The 48dp vertical padding separates the button from the title block and the bottom edge.
        MCButtons.WhiteButton(
            modifier = Modifier
                .padding(vertical = 48.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.button_finish),
            onClick = onTerminateClicked
        )
    }
}
