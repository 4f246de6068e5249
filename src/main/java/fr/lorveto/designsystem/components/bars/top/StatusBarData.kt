package fr.lorveto.designsystem.components.bars.top

/**
 * Data class for the status bar.
 * @param color the color of the status bar.
 * @param isLight whether the status bar is light or dark.
 */
data class StatusBarData(
    val color: Int,
    val isLight: Boolean = false,
)
