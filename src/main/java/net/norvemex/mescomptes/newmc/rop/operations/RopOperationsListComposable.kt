/*
 * Turns a list of RopListItem entries into lazy-list items, each in the order given: a Block
 * becomes a rounded card of RopItemComponent rows and a Title becomes a date header. One footer
 * item follows them. It calls onBottomReached when it is composed and shows a spinner while
 * loadingUiState is Loading.
 */
package net.norvemex.mescomptes.newmc.rop.operations

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.components.project.rop.RopItemComponent
import fr.lorveto.designsystem.components.project.rop.RopItemData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.rop.operations.RopListItem
import fr.lorveto.rop.operations.RopLoadState

fun LazyListScope.ropOperationsListComposable(
    items: List<RopListItem>,
    loadingUiState: RopLoadState,
    onBottomReached: () -> Unit,
) {
    // No keys are passed to item, so each entry is identified only by its position in the list.
    items.forEach { data ->
        when (data) {
            is RopListItem.Block -> {
                item {
                    Block(data.operations)
                }
            }

            is RopListItem.Title -> {
                item {
                    Title(data.date)
                }
            }
        }
    }
    item {
        // The footer item is composed once the end of the list is reached
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs when the footer enters composition, not on each
            // recomposition. If every row fits on screen it runs at once, and it does not run
            // again while the footer stays visible.
            onBottomReached()
        }
        // Any state other than Loading shows only the bottom spacer.
        if (loadingUiState == RopLoadState.Loading) {
            Loader()
        }
        // Added in every state, so the last row or spinner keeps a section gap below it.
        Spacer(
            Modifier
                .height(GYTheme.spacing.sectionSpacing.dp)
        )
    }
}

@Composable
private fun Block(list: List<RopItemData?>) {
    val colors = GYTheme.colors
    val spacing = GYTheme.spacing
    val shapes = GYTheme.borderRadius
    Box(
        modifier = Modifier
            .padding(horizontal = spacing.horizontalPadding.dp)
            .padding(top = spacing.blockSpacing.dp)
            .background(
                color = colors.backgroundSecondary,
                shape = RoundedCornerShape(shapes.medium.dp)
            )
    ) {
        // Null rows are dropped, so a block holding only nulls still draws an empty padded card.
        RopItemComponent.List(data = list.filterNotNull())
    }
}

@Composable
private fun Loader() {
    val spacing = GYTheme.spacing
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.sectionSpacing.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier,
        )
    }
}

@Composable
private fun Title(title: String) {
    val colors = GYTheme.colors
    val spacing = GYTheme.spacing
    val typography = GYTheme.typographyAlias
    Text(
        modifier = Modifier
            .padding(horizontal = spacing.horizontalPadding.dp)
            .padding(top = spacing.sectionSpacing.dp),
        text = title,
        color = colors.textSecondary,
        style = typography.body1,
    )
}
