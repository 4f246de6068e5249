/*
 * Measures in two subcompose passes: the main slot is measured with its minimum sizes cleared and
 * its pixel size is converted to dp with the current density, then the dependent slot is composed
 * with that size and measured against the incoming constraints.
 */
package fr.lorveto.compose.legacyui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize

/**
 * Measures [mainContent] first and passes its size to [dependentContent],
 * which is the only content actually placed.
 */
@Composable
fun DimensionSubcomposeLayout(
  modifier: Modifier = Modifier,
  mainContent: @Composable () -> Unit,
  dependentContent: @Composable (DpSize) -> Unit
) {
  val density = LocalDensity.current
  SubcomposeLayout(modifier) { constraints ->
    val mainPlaceables = subcompose(SubcomposeSlot.Main, mainContent).map {
      // Clearing the minimums lets main report its natural size instead of being stretched to the
      // parent's minimum.
      it.measure(constraints.copy(minWidth = 0, minHeight = 0))
    }
    val mainPlaceable = mainPlaceables.first()
    val dependentPlaceables = subcompose(SubcomposeSlot.Dependent) {
      dependentContent(DpSize(density.run { mainPlaceable.width.toDp() }, density.run { mainPlaceable.height.toDp()  }))
    }.map { it.measure(constraints) }
    val dependentPlaceable = dependentPlaceables.first()
    // The reported size is main's, whatever size the dependent content measured to.
    layout(width = mainPlaceable.width, height = mainPlaceable.height) {
      dependentPlaceable.placeRelative(x = 0, y = 0)
    }
  }
}
