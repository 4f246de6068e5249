/*
 * Draws an expandable item: a tappable header with a title and an arrow, the content shown with
 * animation while expanded, and an optional divider. The caller owns the expanded state: a tap
 * only calls onClickAction, and that callback must flip expanded for the item to open or close.
 */
package fr.lorveto.designsystem.components.expandbleitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Expandable item: a header row (title and arrow) that calls [onClickAction] when tapped, and the
 * [content] under it while [expanded] is true.
 */
object ExpandableItemComposable {

    /**
     * headerTitle has no default, so callers pass it by name; interactionSource drives both the
     * header's clicks and its colours.
     */
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        expanded: Boolean = false,
        content: @Composable () -> Unit = {},
        onClickAction: () -> Unit = {},
        headerTitle: String,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        showDivider: Boolean = true,
    ) {
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // Pressed wins over hovered, and only the resting colours depend on enabled.
        val colors = when {
            isPressed -> getDefaultExpandableItemPressedColors()
            isHovered -> getDefaultExpandableItemHoverColors()
            else -> expandableItemColors(enabled = enabled)
        }
        Column(modifier = modifier) {
            // indication is null, so the header shows no ripple, and its only touch feedback is
            // the pressed and hovered colours. The 12 dp vertical padding comes after clickable,
            // so it is part of the tap area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        onClick = onClickAction,
                    )
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = headerTitle,
                    modifier = Modifier.weight(1f),
                    color = colors.titleColors,
                    style = GYTheme.typographyAlias.subtitleBold,
                )
                // The arrow points up while expanded and down while collapsed; its null content
                // description leaves it out of what accessibility services announce.
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = colors.arrowColor,
                )
            }
            // The content enters and leaves with the default AnimatedVisibility animation and is
            // not composed while collapsed.
            AnimatedVisibility(visible = expanded) {
                Column(modifier = Modifier.padding(bottom = 12.dp)) {
                    content()
                }
            }
            // The divider sits below the content, so when the item is expanded it separates the
            // content, not the header, from what follows.
            if (showDivider) {
                HorizontalDivider(color = colors.borderColor)
            }
        }
    }
}

/**
 * Default content of an expandable card: nothing to show.
 */
@Composable
fun emptyCardsPreview() {
}
