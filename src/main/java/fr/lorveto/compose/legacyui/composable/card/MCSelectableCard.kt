package fr.lorveto.compose.legacyui.composable.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent

/**
 * A card of a single choice (written from its callers, the life insurance payment's distribution
 * step): a title and a subtitle, framed in the accent colour when [selected]; a tap calls [onClick].
 */
@Composable
fun MCSelectableCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) colorAccent() else Color.LightGray),
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = AppTheme.titleStyle)
            Text(modifier = Modifier.padding(top = 4.dp), text = subtitle, style = AppTheme.normal)
        }
    }
}
