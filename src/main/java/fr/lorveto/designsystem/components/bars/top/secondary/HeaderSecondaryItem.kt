/*
 * Closed set of secondary-header items: a clickable Text or a ButtonList; an exhaustive when needs
 * only those two branches.
 */
package fr.lorveto.designsystem.components.bars.top.secondary

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

sealed interface HeaderSecondaryItem {

    data class Text(
        val text: String,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    ) : HeaderSecondaryItem

    data class ButtonList(
        val buttonList: List<Button>
    ) : HeaderSecondaryItem
    /**
     * Not itself a HeaderSecondaryItem, so it can only be supplied through ButtonList.
     */
    data class Button(
        val icon: Painter,
        val isEnabled: Boolean = true,
        val contentDescription: String,
        val content: @Composable () -> Unit = {},
        val onClick: () -> Unit
    )

}
