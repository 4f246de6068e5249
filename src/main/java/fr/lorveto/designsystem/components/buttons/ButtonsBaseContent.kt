/*
 * Lays out a button's inner content as one centered row: an optional leading icon, a label styled
 * with the theme's button typography, and an optional trailing icon. Every size, color and flag is
 * fixed when the class is constructed. The instance is then called like a function inside
 * composition, so each call draws the same content.
 */
package fr.lorveto.designsystem.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Float sizes become dp at draw time. minWidth and minHeight are applied as padding around the
 * row, so minWidth = 12 adds 12 dp on each side, 24 dp of width in all.
 */
class ButtonsBaseContent(
    private val minWidth: Float,
    private val minHeight: Float,
    private val leadingIcon: Painter?,
    private val text: String,
    private val textColor: Color,
    private val trailingIcon: Painter?,
    private val iconSpacing: Float,
    private val iconTint: Color,
    private val isUnderlined: Boolean,
) {
    /**
     * As an operator invoke, an instance can be called as content() from inside a composable.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(horizontal = minWidth.dp, vertical = minHeight.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            content = {
                if (leadingIcon != null) {
                    // A 16 dp icon with iconSpacing dp of end padding, which puts the gap between
                    // it and the label. The null description marks it as decorative.
                    Icon(
                        painter = leadingIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = iconSpacing.dp)
                            .size(16.dp),
                        tint = iconTint
                    )
                }
                Text(
                    text = text,
                    style = GYTheme.typographyAlias.buttonLabel,
                    color = textColor,
                    textAlign = when (isUnderlined) {
                        // Underlined labels are centered. Otherwise null leaves alignment to the
                        // default.
                        true -> {
                            TextAlign.Center
                        }
                        else -> {
                            null
                        }
                    },
                )
                if (trailingIcon != null) {
                    // Mirrors the leading icon, with the spacing on its start side so the gap
                    // again falls next to the label.
                    Icon(
                        painter = trailingIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = iconSpacing.dp)
                            .size(16.dp),
                        tint = iconTint
                    )
                }
            },
        )
        return
    }
}
