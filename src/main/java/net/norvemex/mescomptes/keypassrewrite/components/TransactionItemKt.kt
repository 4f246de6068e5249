/*
 * Renders one tappable transaction entry from a TransactionDisplayModel: its icon on the left,
 * then its title in black and its description in gray stacked to the right, with a divider below.
 * It reads only iconRes, title and description from the model and holds no state; the caller
 * supplies the click action.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionDisplayModel
import net.norvemex.mescomptes.R

@Composable
public fun KeypassTransactionItem(
    modifier: Modifier = Modifier,
    transaction: TransactionDisplayModel,
    onClick: () -> Unit = {}
) {
    // clickable is chained after the caller's modifier, so the whole entry, divider included,
    // reacts to taps.
    Column(
        modifier = modifier
            .then(Modifier.clickable { onClick() })
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 25.dp, vertical = 15.dp)
        ) {
            // iconRes must name a resource that painterResource can load; the icon is fixed at 25
            // by 25dp whatever its own size.
            Image(
                painter = painterResource(id = transaction.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(25.dp)
                    .width(25.dp)
                    .align(Alignment.CenterVertically)
            )
            // SpaceEvenly only has an effect if the column gets more height than its two lines
            // need.
            Column(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(text = transaction.title,
                    color = colorResource(id = R.color.black),
                    style = AppTheme.xMedium)
                Text(text = transaction.description,
                    color = colorResource(id = R.color.textBtnGrey),
                    style = AppTheme.xMedium)
            }
        }
        // Spans the full width because it sits outside the row's 25dp side padding.
        Divider(color = colorResource(id = R.color.dividerGrey))
    }

}
