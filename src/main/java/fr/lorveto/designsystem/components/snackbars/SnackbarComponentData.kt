package fr.lorveto.designsystem.components.snackbars

import androidx.compose.ui.graphics.Color

/**
 * Data class to store resources of the different styles of snackbars
 *
 * @param backgroundColor The background color of the snackbar
 * @param titleColor The title text color of the snackbar
 * @param iconColor The icon color of the snackbar
 * @param paragraphColor The paragraph text color of the snackbar
 */
data class SnackbarComponentData(
    val backgroundColor: Color,
    val titleColor: Color,
    val iconColor: Color,
    val paragraphColor: Color,
)
