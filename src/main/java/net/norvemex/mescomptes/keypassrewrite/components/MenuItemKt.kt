/*
 * Draws one tappable menu row: an optional leading icon, a black title with an optional gray
 * subtitle under it, an optional trailing icon, and a light gray divider beneath. Each optional
 * part is composed only when its argument is non-null, so a row given just a label shows text
 * alone.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

@Composable
internal fun KeypassMenuItem(
    modifier: Modifier = Modifier,
    label: String,
    subtitle: String? = null,
    iconPainter: Painter? = null,
    endIconPainter: Painter? = null,
    tint: Color? = null,
    onClick: () -> Unit = {}
) {
    // The click handler wraps the whole column, so taps on the padding and the divider also call
    // onClick; the caller's modifier is applied before clickable.
    Column(
        modifier = modifier
            .then(Modifier.clickable { onClick() })
    ) {
        Row(
            modifier = Modifier.padding(vertical = 25.dp)
        ) {
            // With no leading icon, the text column's own 25dp start padding still keeps the label
            // off the edge.
            iconPainter?.let {
                Image(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 25.dp)
                        .size(26.dp)
                        .align(Alignment.CenterVertically),
                    colorFilter = tint?.let { ColorFilter.tint(it) }
                )
            }
            // Vertical centering keeps the title, or title plus subtitle, aligned with the icons.
            Column(
                modifier = Modifier
                    .padding(start = 25.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    modifier = Modifier,
                    text = label,
                    color = colorResource(id = R.color.black),
                    style = LegacyTextStyles.MenuItemTitleBlack
                )
                subtitle?.let {
                    Text(
                        modifier = Modifier.padding(top = 5.dp),
                        text = it,
                        color = colorResource(id = R.color.doveGray),
                        style = AppTheme.smallBold
                    )
                }
            }
            // Unlike the leading icon, this one is always tinted gray and has no fixed size, so it
            // takes the painter's intrinsic size.
            endIconPainter?.let {
                Image(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically),
                    painter = endIconPainter,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.doveGray))
                )
            }
        }
        // Drawn outside the padded row, so it spans the full width.
        Divider(color = colorResource(id = R.color.lightGrey))
    }
}
