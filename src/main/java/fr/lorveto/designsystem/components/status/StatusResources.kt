package fr.lorveto.designsystem.components.status

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Class that represents the resources of a given status composable.
 *
 * @param container the background colour of the status
 * @param content the colour of its text and icon
 * @param activeIndicator the colour of the dot before the text (primary statuses only)
 * @param persistentIndicator the colour of the line under the status (primary statuses only)
 * @param underlinedIndicator the thickness of that line (primary statuses only)
 */
data class StatusResources(
    val container: Color,
    val content: Color,
    val activeIndicator: Color? = null,
    val persistentIndicator: Color? = null,
    val underlinedIndicator: Dp? = null,
)
