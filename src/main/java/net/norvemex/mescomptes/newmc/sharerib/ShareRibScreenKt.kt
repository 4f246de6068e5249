/*
 * Shows a list of RIB display models as a lazily composed column of navigation cards, one card per
 * model. Each card uses the model's label as its header and the model's description as its body,
 * with a right chevron as the icon.
 */
package net.norvemex.mescomptes.newmc.sharerib

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.lists.NavigationItemListCard
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.sharerib.presentation.RibDisplayModel
import net.norvemex.mescomptes.R

@Composable
internal fun ShareRibScreen(displayModels: List<RibDisplayModel>) {
    // Theme spacing sets the padding on the start, top and end sides only, so there is no bottom
    // inset below the last card.
    LazyColumn(
        modifier = Modifier
            .padding(
                start = GYTheme.spacing.spacing8.dp,
                top = GYTheme.spacing.topSpacing.dp,
                end = GYTheme.spacing.spacing8.dp
            ),
        verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.spacing8.dp)
    ) {
        // An empty list composes no cards, which leaves only the padded, empty column.
        items(displayModels) { displayModel ->
            NavigationItemListCard {
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        header = displayModel.label,
                        navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                        body = displayModel.description
                    ),
                    onClick = {}
                )
            }
        }
    }
}
