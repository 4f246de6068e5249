/*
 * Renders the Display section of the parameters screen: a section title, a themed spacer, then a
 * card holding two navigation rows. The first row leaves the navigation graph by starting
 * AccountSituationActivity through the given Context. The second row stays inside the graph by
 * sending the NavHostController to the dashboard configuration route. Context and navController
 * are only used inside the click handlers, so composing the section starts nothing.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.home.AppRoute
import net.norvemex.mescomptes.profile.accountsituation.AccountSituationActivity

/**
 * Parameters entries of the Display section.
 */
@Composable
fun DisplayEntries(
    context: Context,
    navController: NavHostController,
) {
    Text(
        text = stringResource(id = R.string.parameters_display),
        style = GYTheme.typography.sectionTitle,
    )
    // sectionSpacing is a plain number from the theme that is turned into dp here, so this gap
    // follows the theme value.
    Spacer(modifier = Modifier.height(GYTheme.spacing.sectionSpacing.dp))
    // onClick is null, so only the navigation items in the card react to input.
    CardsComponent.Default(
        modifier = Modifier.fillMaxWidth(),
        verticalPadding = VerticalPadding.VerticalPaddingSpacious,
        horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
        onClick = null,
    ) {
        // The Column stacks the rows top to bottom in the order they are declared, so a new row
        // placed here appears in that position in the card.
        Column {
            // This row starts a separate Activity instead of a nav route, so pressing back returns
            // through the activity stack and not through navController.
            NavigationComponent.Primary(
                navigationItem = NavigationItem(
                    illustrationIcon = NavigationItemIcon(R.drawable.icon_weather_partly_cloudy_day),
                    header = stringResource(id = R.string.parameters_prehome_principal_account_label),
                    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                    body = stringResource(id = R.string.parameters_prehome_principal_account_description),
                ),
                onClick = {
                    context.startActivity(AccountSituationActivity.createIntent(context))
                },
            )
            // The route string comes from AppRoute and must be registered in the graph that
            // navController drives, or navigate throws.
            NavigationComponent.Primary(
                navigationItem = NavigationItem(
                    illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_wand),
                    header = stringResource(id = R.string.parameters_personalize_dashboard_label),
                    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                    body = stringResource(id = R.string.parameters_personalize_dashboard_description),
                ),
                onClick = { navController.navigate(AppRoute.DashboardRoute.ConfigurationRoute.route) },
            )
        }
    }
}
