/*
 * Renders the body of an informational dialog about the virtual card type as composable content: a
 * black title, a gray body text and an uppercased, right-aligned close label in the primary color.
 * The close label is a ClickableText whose click handler is a ResetDialogFlagCallback bound to the
 * shared flag, so tapping it sets that state to false. Calling an instance runs the composable, so
 * it has to be called from inside a composition.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorPrimary
import net.norvemex.mescomptes.R
import java.util.Locale

class AlertDialogContent(
    private val flag: MutableState<Boolean>,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        val dialogModifier =
            Modifier.padding(horizontal = 16.dp, vertical = 24.dp).fillMaxWidth()
        val spacingModifier = Modifier.height(12.dp)
        val cardTypeLabel =
            stringResource(id = R.string.virtual_card_subscription_summary_card_type_label)
        val dialogBody = stringResource(id = R.string.virtual_card_subscription_dialog_text)
        val closeLabel = stringResource(id = R.string.virtual_card_subscription_dialog_close)

        // Locale.ROOT keeps the uppercasing independent of the device language, so that under a
        // Turkish locale, for example, an i does not become a dotted capital I.
        val closeText = closeLabel.uppercase(Locale.ROOT)
        val closeAnnotated = AnnotatedString(closeText)
        val closeStyle = LegacyTextStyles.button
        val closeColor = colorPrimary()
        // Starts from the shared button style and overrides only the color and alignment, so the
        // other button attributes still follow the theme.
        val closeTextStyle = closeStyle.copy(
            color = closeColor,
            textAlign = TextAlign.Right
        )
        Column(modifier = dialogModifier) {
            Text(
                text = cardTypeLabel,
                color = colorResource(id = R.color.black),
                style = LegacyTextStyles.title()
            )
            Spacer(modifier = spacingModifier)
            Text(
                text = dialogBody,
                color = colorResource(id = R.color.doveGray),
                style = AppTheme.bodyStyle
            )
            Spacer(modifier = spacingModifier)
            // The callback is remembered per flag instance, so recompositions reuse the same
            // object, and a new one is created only when a different flag is passed in.
            ClickableText(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                text = closeAnnotated,
                style = closeTextStyle,
                onClick = remember(flag) { ResetDialogFlagCallback(flag) }
            )
        }
    }
}
