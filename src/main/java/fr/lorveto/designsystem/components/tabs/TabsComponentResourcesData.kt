/*
 * Holds the resolved colors and label text style one tab draws with for its state.
 */
package fr.lorveto.designsystem.components.tabs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class TabsComponentResourcesData(
    val iconColor: Color,
    val labelColor: Color,
    val labelTextStyle: TextStyle,
    val indicatorColor: Color,
    val containerColor: Color,
)
