package fr.lorveto.compose.legacyui.composable.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * Holds one shared indicator lambda; passing it replaces the default indicator, so no selection
 * underline is drawn.
 */
internal object McToggleTabsSingletons {
  // Tab indicator: an empty box, the tab positions are ignored
  internal val lambda1: @Composable (List<TabPosition>) -> Unit = { _ ->
    Box {}
  }
}
