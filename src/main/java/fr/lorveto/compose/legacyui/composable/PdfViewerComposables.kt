/*
 * Holds a composable lambda that emits no UI when invoked.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.runtime.Composable

object PdfViewerComposables {
    // Empty content
    val pdfViewerLambda: @Composable () -> Unit = {}
}
