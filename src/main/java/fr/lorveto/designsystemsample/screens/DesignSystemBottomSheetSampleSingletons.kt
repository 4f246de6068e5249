/*
 * Holds prebuilt composable lambdas for the bottom sheet sample. Two show the full-screen sheet,
 * one shows the item sheet, and one shows a highlighted navigation card list built from the
 * screen's menu items. Another renders the whole screen. Because they are vals on an object, each
 * lambda is created once and the same instance is reused.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.navigationcard.NavigationCardComponent
import fr.lorveto.designsystem.components.navigationcard.NavigationCardData
import fr.lorveto.designsystem.foundation.GYTheme

object DesignSystemBottomSheetSampleSingletons {
  val lambda1: (@Composable () -> Unit) = {
      DesignSystemBottomSheetSampleScreen.FullScreenBottomSheet()
  }
  val lambda2: (@Composable () -> Unit) = {
      DesignSystemBottomSheetSampleScreen.FullScreenBottomSheet()
  }
  val lambda3: (@Composable () -> Unit) = {
      DesignSystemBottomSheetSampleScreen.ItemBottomSheet()
  }
  /**
   * Each menu item is destructured into a string resource id and a value passed as the card icon.
   * stringResource must be called during composition, which this lambda provides.
   */
  val lambda4: @Composable (LazyItemScope.() -> Unit) = {
      NavigationCardComponent.highlighted(
        modifier = Modifier.padding(GYTheme.spacing.m.dp),
        data = DesignSystemBottomSheetSampleScreen.menuItems.map { (res, route) ->
            NavigationCardData(value = stringResource(id = res), icon = route) }
      )
  }
  // Top bar content intentionally left empty
  val lambda5: (@Composable (StatusBarData) -> Unit) = {
  }
  /**
   * Passes the empty lambda5 as the screen's content. rememberNavController keeps one controller
   * across recompositions of this composition.
   */
  val lambda6: (@Composable () -> Unit) = {
      DesignSystemBottomSheetSampleScreen.Screen(
        content = DesignSystemBottomSheetSampleSingletons.lambda5,
        navController = rememberNavController()
      )
  }
}
