package fr.lorveto.compose.legacyui.composable.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas kept as single instances, so callers pass the same object each time
 * instead of allocating a new lambda per recomposition.
 */
internal object McToggleButtonSingletons {
  // Tab indicator: an empty box, the tab positions are ignored
  internal val lambda1: @Composable (List<TabPosition>) -> Unit = { _ ->
    Box {}
  }

  /**
   * Empty composable with no parameters, usable wherever a no-op slot content is required.
   */
  internal val lambda2: @Composable () -> Unit = {}
}
