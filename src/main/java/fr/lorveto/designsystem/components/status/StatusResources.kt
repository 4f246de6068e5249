package fr.lorveto.designsystem.components.status

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Class that represents the missing resources for a given [Status]
 * composable.
 *
 * @param textColor a [Color] that represents the text composable color
 * @param iconColor a [Color] that represents the icon composable color
 */
data class StatusResources(
    val textColor: Color,
    val iconColor: Color,
    val backgroundColor: Color? = null,
    val borderColor: Color? = null,
    val borderWidth: Dp? = null,
)
