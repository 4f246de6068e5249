/*
 * Holds the resolved look of one badge as Float sizes and colors; text style, text color and
 * padding have defaults, so callers may omit them.
 */
package fr.lorveto.designsystem.components.badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class BadgeResource(
    val backgroundColor: Color,
    val minSize: Float,
    val borderWidth: Float,
    val borderColor: Color,
    val borderRadius: Float,
    val textStyle: TextStyle = TextStyle.Default,
    val textColor: Color = Color.Unspecified,
    val paddingVertical: Float = 0F,
    val paddingHorizontal: Float = 0F
)
