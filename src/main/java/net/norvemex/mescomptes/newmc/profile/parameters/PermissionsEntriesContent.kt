/*
 * Draws the permissions section: a title, a gap, then one card with spacious padding holding three
 * navigation rows. The first row opens the marketing preferences activity. The second asks the
 * supplied ConsentManager to show its preference centre on the host activity. The third opens the
 * data-sharing authorisations list. All three rows start from the Context passed in by
 * ParametersScreen, and only the cookie row also needs an AppCompatActivity resolved from it.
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
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.onetrust.ConsentManager
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.util.findAppCompatActivity
import net.norvemex.mescomptes.preferencesmarketing.PreferencesMarketingActivity
import net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.ListeDonneesEtAutorisationsActivity

/**
 * For the cookie row to do anything, findAppCompatActivity must return an activity for context.
 * The other two rows call startActivity on context directly.
 */
@Composable
fun PermissionsEntries(
    context: Context,
    oneTrustWrapperContract: ConsentManager
) {
    Text(
        text = stringResource(R.string.parameters_permissions),
        style = GYTheme.typography.titlePrimary
    )
    // height takes a Dp, so titleGap is passed as is, unlike the numeric spacing values that
    // ParametersScreen converts with .dp.
    Spacer(modifier = Modifier.height(GYTheme.spacing.titleGap))
    // The card's own onClick is empty, so a tap on the card surface outside the rows does nothing;
    // each row handles its own click.
    CardsComponent.Default(
        modifier = Modifier.fillMaxWidth(),
        verticalPadding = VerticalPadding.VerticalPaddingSpacious,
        horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
        content = {
            Column {
                // Each row pairs an illustration icon with a trailing chevron. Header and body
                // come from string resources, so they follow the device locale.
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(
                            R.drawable.icon_work_megaphone
                        ),
                        header = stringResource(R.string.parameters_marketing_preferences_label),
                        body = stringResource(R.string.parameters_marketing_preferences_description),
                        navigationIcon = NavigationItemIcon(
                            R.drawable.ic_chevron_right
                        )
                    ),
                    onClick = { context.startActivity(PreferencesMarketingActivity.createIntent(context)) }
                )
                // The preference centre is shown on an AppCompatActivity, so the click first
                // resolves one from context. When findAppCompatActivity yields null, the safe call
                // skips showPreferenceCenter and the tap is ignored without feedback.
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(
                            R.drawable.icon_generic_cookie
                        ),
                        header = stringResource(R.string.parameters_cookies_label),
                        body = stringResource(R.string.parameters_cookies_description),
                        navigationIcon = NavigationItemIcon(
                            R.drawable.ic_chevron_right
                        )
                    ),
                    onClick = {
                        context.findAppCompatActivity()?.let { appCompatActivity ->
                            oneTrustWrapperContract.showPreferenceCenter(
                                appCompatActivity
                            )
                        }
                    }
                )
                // Builds the intent through ListeDonneesEtAutorisationsActivity.newIntent. Like
                // the first row, it needs only the plain Context to start the activity.
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(
                            R.drawable.icon_work_cloud_upload
                        ),
                        header = stringResource(R.string.parameters_share_data_autorisation_label),
                        body = stringResource(R.string.parameters_share_data_autorisation_description),
                        navigationIcon = NavigationItemIcon(
                            R.drawable.ic_chevron_right
                        )
                    ),
                    onClick = {
                        context.startActivity(
                            ListeDonneesEtAutorisationsActivity.newIntent(
                                context
                            )
                        )
                    }
                )
            }
        },
        onClick = { }
    )
}
