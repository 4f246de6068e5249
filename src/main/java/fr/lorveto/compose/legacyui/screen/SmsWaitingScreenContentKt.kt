/*
 * Renders a waiting screen that shows a caller-supplied message under a 70dp icon, followed by a
 * spinning progress indicator and, when a callback is given, a tappable cancel text. The layout is
 * one centered, vertically scrolling column with the same insets, text styling and indicator color
 * as the other waiting screen. The only interaction is the cancel text, which calls onCancel
 * directly. The composable keeps no state beyond the scroll position.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import fr.lorveto.compose.legacyui.resources.LegacyUiColors
import fr.lorveto.compose.legacyui.resources.LegacyUiIconIds
import fr.lorveto.compose.legacyui.resources.McStrings
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.compose.legacyui.resources.LegacyUiTextIds

/**
 * text is shown exactly as given, with no resource lookup, so the caller must localize it. Leaving
 * onCancel null hides the cancel action entirely.
 */
@Composable
fun SmsWaitingScreenContent(
    text: String,
    onCancel: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(55.dp))
        Image(
            painter = painterResource(id = LegacyUiIconIds.ICON_PRIMARY),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(70.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = text,
            color = colorResource(id = LegacyUiTextIds.TEXT_ACCENT),
            textAlign = TextAlign.Center,
            style = AppTheme.stepTextStyle
        )
        Spacer(modifier = Modifier.height(80.dp))
        CircularProgressIndicator(
            color = colorAccent()
        )
        Spacer(modifier = Modifier.height(80.dp))
        // When onCancel is null none of this block is composed, so the column ends with the 80dp
        // spacer below the indicator.
        onCancel?.let { onTap: () -> Unit ->
            // Pushes the cancel action to the bottom of the column
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier.clickable {
                    // clickable makes the whole text area the touch target, and each tap invokes
                    // the callback captured in this composition.
                    onTap.invoke()
                },
                text = stringResource(id = McStrings.ID_IDENTITY_CANCEL),
                color = colorResource(id = LegacyUiColors.ACTION_TEXT),
                textAlign = TextAlign.Center,
                style = AppTheme.actionTextStyle
            )
            // The 34dp bottom spacer keeps the cancel text away from the lower edge when the
            // content is scrolled to its end.
            Spacer(modifier = Modifier.height(34.dp))
        }
    }
}
