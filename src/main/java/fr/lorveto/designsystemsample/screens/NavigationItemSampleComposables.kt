/*
 * Holds the composable content for a sample screen of navigation items. The first lambda draws
 * every dashboard item inside one card, and the second wraps it in a padded card. The third lambda
 * builds a lazy column: that combined card comes first, then one separate card per item. The other
 * lambdas supply a success or error status, a pill, or an empty status-bar slot.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemListCard
import fr.lorveto.designsystem.components.pill.PillComponent
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.GYTheme

object `ComposableSingletons$DesignSystemNavigationItemSampleScreenKt` {
    /**
     * Walks DashboardListItems.items in list order and emits one Primary navigation component per
     * item, each with a click handler that does nothing; an empty list leaves the card with no
     * content.
     */
    val `lambda-1`: @Composable ColumnScope.() -> Unit =
        {
            DashboardListItems.items
                .forEach { item: NavigationItem ->
                    NavigationComponent.Primary(item = item, onClick = {})
                }
        }
    /**
     * Puts the full item list from lambda-1 into a single card with medium top and horizontal
     * padding.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit =
        {
            NavigationItemListCard(
                modifier = Modifier
                    .padding(top = GYTheme.spacing.medium.dp)
                    .padding(horizontal = GYTheme.spacing.medium.dp),
                content = `lambda-1`,
            )
        }
    val `lambda-3`: @Composable (PaddingValues) -> Unit =
        {
            LazyColumn(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.medium.dp),
            ) {
                // The combined card is added first, so it sits above the per-item cards.
                item(content = `lambda-2`)
                // With three items, indices 0 and 1 get small bottom padding and index 2 gets
                // medium, since the last index is size minus one.
                DashboardListItems.items.forEachIndexed { index, navigationItem ->
                    item {
                        NavigationItemListCard(
                            modifier = Modifier
                                // The last card gets a larger bottom padding than the others.
                                .padding(
                                    bottom = (
                                        if (index == DashboardListItems.items.size - 1) GYTheme.spacing.medium
                                        else GYTheme.spacing.small
                                    ).dp,
                                )
                                .padding(horizontal = GYTheme.spacing.medium.dp),
                        ) {
                            NavigationComponent.Primary(item = navigationItem, onClick = {})
                        }
                    }
                }
            }
        }
    /**
     * Success status content; lambda-6 has the same content.
     */
    val `lambda-4`: @Composable () -> Unit =
        {
            StatusComponent.primaryAlternative(text = "status", type = StatusType.SUCCESS)
        }
    /**
     * Pill content; lambda-7 has the same content.
     */
    val `lambda-5`: @Composable () -> Unit =
        {
            PillComponent.PrimaryDefault(text = "À transmettre")
        }
    val `lambda-6`: @Composable () -> Unit =
        {
            StatusComponent.primaryAlternative(text = "status", type = StatusType.SUCCESS)
        }
    val `lambda-7`: @Composable () -> Unit =
        {
            PillComponent.PrimaryDefault(text = "À transmettre")
        }
    /**
     * Unlike lambda-4 and lambda-6, this status uses the error type.
     */
    val `lambda-8`: @Composable () -> Unit =
        {
            StatusComponent.primaryAlternative(text = "status", type = StatusType.ERROR)
        }

    // Empty content slot.
    val `lambda-9`: @Composable (StatusBarData) -> Unit =
        {
        }
}
