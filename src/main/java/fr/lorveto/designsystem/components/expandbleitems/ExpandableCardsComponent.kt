/*
 * Renders an expandable item inside a flat, rounded Material 3 card whose background follows the
 * item's interaction state. The caller's interaction source supplies the pressed and hover states
 * here and is also handed to the inner item, so pressing or hovering the item recolors the whole
 * card. The caller's modifier styles the inner item, not the card.
 */
package fr.lorveto.designsystem.components.expandbleitems

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

object ExpandableCardsComponent {
    /**
     * Only headerTitle is required; when no content is given, the card shows emptyCardsPreview()
     * as its body.
     */
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        expanded: Boolean = false,
        content: (@Composable () -> Unit) = {
            emptyCardsPreview()
        },
        onClickAction: () -> Unit = {},
        headerTitle: String,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // Both values are State-backed, so any change in the shared source recomposes this
        // function and recomputes the color below.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()

        // Pressed is checked before hovered, so a pointer that hovers and presses gets the pressed
        // background; enabled matters only when neither applies, and only the background of each
        // color set is used here.
        val containerColor = when {
            isPressed -> getDefaultExpandableItemPressedColors().containerBackgroundColor
            isHovered -> getDefaultExpandableItemHoverColors().containerBackgroundColor
            else -> expandableItemBackgroundColors(enabled = enabled)
        }

        Card(
            onClick = {},
            shape = RoundedCornerShape(GYTheme.borderRadiusAlias.scale6),
            // The card keeps its own interaction source; the given one drives the item inside
            interactionSource = remember { MutableInteractionSource() },
            colors = CardDefaults.cardColors(
                containerColor = containerColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            ),
            content = {
                ExpandableItemComposable.Primary(
                    modifier = modifier
                        .background(containerColor)
                        .fillMaxWidth()
                        .padding(
                            top = GYTheme.spacingAlias.cardTopSpacing.dp,
                            start = GYTheme.spacingAlias.scale6.dp,
                            end = GYTheme.spacingAlias.scale6.dp
                        ),
                    expanded = expanded,
                    content = content,
                    onClickAction = onClickAction,
                    headerTitle = headerTitle,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    showDivider = false
                )
            }

        )
    }
}
