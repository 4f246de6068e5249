package fr.lorveto.designsystem.components.bars.top.secondary

import androidx.compose.runtime.Composable

/**
 * Shared empty composable, so callers can default to one stable lambda instead of allocating a new
 * one each time.
 */
object SecondaryBarComposableSingletons {
    // Empty composable content, renders nothing
    val defaultContent: @Composable () -> Unit = {}
}
