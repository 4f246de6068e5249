/*
 * Centres MCCircularProgressIndicator in a box that fills all the space it is given.
 */
package fr.lorveto.compose.legacyui.composable.progressbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A full-screen spinner, centred.
 */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // fillMaxSize is applied after the caller's modifier, so the box stretches even when a
    // modifier is passed.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        MCCircularProgressIndicator()
    }
}
