/*
 * Shows the body of the ineligible-account alert: a centered message and an OK button that hides
 * the alert. The caller owns the visible state, and the button writes false to it through
 * DismissAlertAction so whatever reads that state drops the dialog. The action is remembered with
 * visible as its key, so it is rebuilt only when a different state object is passed.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

@Composable
internal fun IneligibleAccountAlertContent(visible: MutableState<Boolean>) {
    // Children are centered horizontally, but the button overrides this with align(End) so it sits
    // at the right edge.
    Column(
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 24.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.virtual_card_subscription_ineligible_account_popup),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center,
            style = LegacyTextStyles.body()
        )
        // This 12dp spacer plus the button's 15dp top padding puts 27dp between the message and
        // the button.
        Spacer(Modifier.height(12.dp))
        // OK button closes the dialog by clearing its visibility state
        MCButtons.PrimaryButton(
            Modifier.padding(top = 15.dp).align(Alignment.End),
            stringResource(android.R.string.ok),
            onClick = remember(visible) { DismissAlertAction(visible) }
        )
    }
}
