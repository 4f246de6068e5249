/*
 * Shows a blocking modal that cannot be dismissed, holding a title, a thin determinate progress
 * bar and a pending-setup message. Progress comes from a percentage passed in as text. The caller
 * controls how long the dialog stays, by composing or dropping it, and how far the bar fills, by
 * recomposing it with a new string.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

@Composable
fun KeypassActivationDialog(
    percentage: String
) {
    // The empty onDismissRequest ignores back presses and taps outside the card, so the dialog
    // closes only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
    ) {
        Card(
            shape = RoundedCornerShape(2.dp),
            backgroundColor = colorResource(R.color.white),
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp),
            ) {
                // The title is black rather than white because this card's background is white.
                Text(
                    text = stringResource(R.string.keypass_install_dialog_setup_title),
                    color = colorResource(R.color.black),
                    style = LegacyTextStyles.LabelListRow()
                )
                LinearProgressIndicator(
                    progress = percentage.toFloat() / 100,
                    modifier = Modifier
                        .padding(top = 36.dp)
                        .fillMaxWidth()
                        .height(3.dp),
                    color = colorAccent(),
                    backgroundColor = colorResource(R.color.altoGrey),
                )
                Text(
                    text = stringResource(R.string.keypass_install_dialog_pending_setup_text),
                    modifier = Modifier.padding(top = 36.dp),
                    style = AppTheme.label,
                    color = colorResource(R.color.text_darkGrey)
                )
            }
        }
    }
}
