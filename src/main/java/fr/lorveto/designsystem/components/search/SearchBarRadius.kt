package fr.lorveto.designsystem.components.search

import androidx.compose.runtime.Composable

import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Radii are plain floats passed through unchanged, with no range check.
 */
object SearchBarRadius {

    /** Returns a rounded radius (100) for the container and the search content */
    @Composable
    fun rounded(
        containerRadius: Float = 100f,
        contentSearchRadius: Float = 100f,
    ) = SearchBarStateRadius(
        containerRadius = containerRadius,
        contentSearchRadius = contentSearchRadius
    )

    /** Returns a flat radius taken from the theme border radii */
    @Composable
    fun flat(
        containerRadius: Float = GYTheme.borderRadius.searchBarContainer,
        contentSearchRadius: Float = GYTheme.borderRadius.searchBarContent,
    ) = SearchBarStateRadius(
        containerRadius = containerRadius,
        contentSearchRadius = contentSearchRadius
    )
}
