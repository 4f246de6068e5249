/*
 * Pairs a background colour with a non-null weight value.
 */
package fr.lorveto.hubsaving.synthesis.presentation

import androidx.compose.ui.graphics.Color

data class DisplayCanvas(
    val background: Color,
    val weight: Double,
)
