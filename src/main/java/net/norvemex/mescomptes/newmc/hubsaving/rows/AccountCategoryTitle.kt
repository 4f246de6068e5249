/*
 * Draws one category header for the saving synthesis: a coloured 12dp marker and an optional label
 * grouped on the left, plus an optional formatted total balance. Both rows align their children to
 * the bottom, so the marker, label and balance share a bottom edge.
 */
package net.norvemex.mescomptes.newmc.hubsaving.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.hubsaving.synthesis.presentation.CategoryDisplayModel

@Composable
fun AccountCategoryTitle(categoryDisplayModel: CategoryDisplayModel) {
    // SpaceAround puts equal space around the left group and the balance; when balance is null the
    // left group is the only child and ends up centred.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Keeps the marker and label together as one child of the outer row.
        Row(
            modifier = Modifier.padding(horizontal = GYTheme.spacing.itemSpacing.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Coloured marker of the category
            Box(
                modifier = Modifier
                    .padding(bottom = GYTheme.spacing.itemSpacing.dp)
                    .width(12.dp)
                    .background(
                        categoryDisplayModel.assetBackGrandColor,
                        RoundedCornerShape(GYTheme.borderRadius.indicator),
                    )
                    .height(12.dp),
            )
            // An empty label is skipped entirely, so no padded empty Text takes up space next to
            // the marker.
            if (categoryDisplayModel.label.isNotEmpty()) {
                Text(
                    text = categoryDisplayModel.label,
                    modifier = Modifier.padding(horizontal = GYTheme.spacing.textSpacing.dp),
                    textAlign = TextAlign.Start,
                    style = GYTheme.typography.labelStyle,
                )
            }
        }
        // A null balance leaves out the total; otherwise the value fills the
        // overView_total_balance format string.
        categoryDisplayModel.balance?.let { balance ->
            Text(
                text = stringResource(
                    net.norvemex.mescomptes.R.string.overView_total_balance,
                    balance,
                ),
                modifier = Modifier.padding(horizontal = GYTheme.spacing.textSpacing.dp),
                textAlign = TextAlign.End,
                style = GYTheme.typography.balanceStyle,
            )
        }
    }
}
