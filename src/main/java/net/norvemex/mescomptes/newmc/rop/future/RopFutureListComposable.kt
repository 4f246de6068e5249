/*
 * Turns a list of future items into lazy-list rows. Each title becomes a full-width row with the
 * date on the left and the future balance on the right. Each block becomes a rounded card that
 * holds its operations. Callers invoke this extension from inside a lazy list builder, and every
 * card shares the single click callback.
 */
package net.norvemex.mescomptes.newmc.rop.future

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.components.project.rop.RopItemComponent
import fr.lorveto.designsystem.components.project.rop.RopItemData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.rop.future.FutureItem

fun LazyListScope.ropFutureListComposable(
    items: List<FutureItem>,
    onClickItem: () -> Unit
) {
    // Adds one lazy item per title or block, in input order; any other item kind adds no row.
    items.forEach { item ->
        when (item) {
            is FutureItem.Title -> {
                item {
                    Title(date = item.date, futureBalance = item.futureBalance)
                }
            }
            is FutureItem.Block -> {
                // The click callback takes no argument, so it cannot tell which operation was
                // tapped.
                item { Block(items = item.operations, onClickItem = onClickItem) }
            }
            else -> {}
        }
    }
}

@Composable
private fun Block(
    items: List<RopItemData>,
    onClickItem: () -> Unit
){
    // Padding comes before background, so the coloured rounded card sits inset from the sides and
    // below the previous row.
    Box(modifier = Modifier
        .padding(horizontal = GYTheme.spacing.small.dp)
        .padding(top = GYTheme.spacing.xxxxs)
        .background(
            color = GYTheme.colors.backgroundSecondary,
            shape = RoundedCornerShape(GYTheme.borderRadius.small),
        )) {
        RopItemComponent.List(data = items, onClick = onClickItem)
    }
}

@Composable
private fun Title(
    date: String,
    futureBalance: String
){
    // Filling the width lets the two texts align to opposite edges of the same row.
    Box(modifier = Modifier
        .fillMaxWidth()) {
        Text(
            text = date,
            modifier = Modifier
                .padding(horizontal = GYTheme.spacing.small.dp)
                .padding(top = GYTheme.spacing.xxs)
                .align(Alignment.TopStart),
            color = GYTheme.colorAliases.typoQuaternary,
            style = GYTheme.typography.c500,
        )
        Text(
            text = futureBalance,
            modifier = Modifier
                .padding(horizontal = GYTheme.spacing.small.dp)
                .padding(top = GYTheme.spacing.xxs)
                .align(Alignment.TopEnd),
            color = GYTheme.colorAliases.typoBrandPrimary,
            style = GYTheme.typography.k500,
        )
    }
}
