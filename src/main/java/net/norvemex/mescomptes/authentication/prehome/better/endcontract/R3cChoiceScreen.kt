/*
 * Draws the end-of-contract choice screen. A ScreenContent frame shows a back button and a title
 * taken from a string resource. Inside it, a DefaultIneligibleScreen shows an icon, a title, a
 * subtitle and two buttons. The three click lambdas are passed straight through, so the caller
 * decides what the back arrow and each button do.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.screen.DefaultIneligibleScreen
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
internal fun renderChoiceScreen(
        onPrimaryClick: () -> Unit = {},
        onSecondaryClick: () -> Unit = {},
        onBackClick: () -> Unit = {}
) {
    ScreenContent(
            title = stringResource(R.string.prehome_menu_end_contract),
            navigationItem = NavigationItem.BackButton,
            onNavigationClick = onBackClick
    ) {
        // linkText is null here, so the body gets no link text; only the primary and secondary
        // buttons carry actions.
        DefaultIneligibleScreen(
                iconResId = R.drawable.ic_termination_in_three_clicks,
                title = stringResource(R.string.prehome_end_contract_title),
                text = stringResource(R.string.prehome_end_contract_subtitle),
                primaryLabel = stringResource(R.string.prehome_end_contract_button),
                linkText = null,
                secondaryLabel = stringResource(R.string.prehome_end_contract_second_button),
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick
        )
    }
}
