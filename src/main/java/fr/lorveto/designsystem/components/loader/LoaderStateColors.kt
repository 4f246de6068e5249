package fr.lorveto.designsystem.components.loader

import androidx.compose.ui.graphics.Color

/**
 * Colors used by a loader.
 */
data class LoaderStateColors(
        val neutralColor : Color,
        val brandColor : Color,
        val reverseColor : Color
)
