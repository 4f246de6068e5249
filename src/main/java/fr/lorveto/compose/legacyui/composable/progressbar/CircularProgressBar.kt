/*
 * Draws a Material circular indicator in the accent colour from colorAccent().
 */
package fr.lorveto.compose.legacyui.composable.progressbar

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lorveto.compose.legacyui.utils.colorAccent

/**
 * The screens' loading spinner, in the theme's accent colour.
 */
@Composable
fun CircularProgressBar(modifier: Modifier = Modifier) {
    // No progress value is passed, so the spinner keeps turning.
    CircularProgressIndicator(modifier = modifier, color = colorAccent())
}

/**
 * Another name for the same spinner, used by LoadingView and LoadingAlertDialog.
 */
@Composable
fun MCCircularProgressIndicator(modifier: Modifier = Modifier) {
    CircularProgressBar(modifier)
}
