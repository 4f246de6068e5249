/*
 * Picks which RIB screen to show from the redirection state of a view model, and recomposes
 * whenever that state changes. One RIB opens its detail in a default scaffold with a snackbar
 * host. Several RIBs open a list in an alternative scaffold. A missing RIB shows the empty state,
 * and loading draws nothing. Every scaffold uses the same title and navController, and only the
 * bottom inset of paddingValues.
 */
package net.norvemex.mescomptes.newmc.sharerib

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.components.snackbars.SnackbarComponent
import fr.lorveto.sharerib.presentation.RibRedirection
import fr.lorveto.sharerib.presentation.ShareRibRedirectionViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

@Suppress("LongMethod")
@Composable
public fun ShareRibRedirectionScreen(
  navController: NavHostController,
  paddingValues: PaddingValues,
  setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {
  // The factory lambda builds a ShareRibComponent on top of the application-wide component and
  // takes its viewModel from it.
  val viewModel = daggerViewModel<ShareRibRedirectionViewModel> {
    ShareRibComponent.builder()
      .setMainComponent(AppComponentHolder.component)
      .build()
      .viewModel
  }
  val state by viewModel.state.collectAsState()
  // remember keeps one SnackbarHostState across recompositions, so the scaffold's host and the
  // detail content show snackbars through the same instance.
  val snackbarHostState = remember { SnackbarHostState() }
  // Binding the state to a local val lets each branch smart-cast it and read rib or displayModels.
  when (val redirection = state) {
    is RibRedirection.RibDetailRedirection -> {
      ScaffoldComponent.secondaryDefault(
        title = stringResource(R.string.rib_screen_title),
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
        snackbarHost = {
          SnackbarComponent.CustomSnackbarHost(
            hostState = snackbarHostState
          )
        }
      ) {
        ShareRibDetailScreenContent(
          rib = redirection.rib,
          snackbarHostState = snackbarHostState
        )
      }
    }

    is RibRedirection.RibListRedirection -> {
      ScaffoldComponent.secondaryAlternative(
        title = stringResource(R.string.rib_screen_title),
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
        content = {
          ShareRibScreen(
            displayModels = redirection.displayModels
          )
        }
      )
    }

    // While loading, no scaffold is drawn, so the area stays blank until another state arrives.
    RibRedirection.RibLoadingRedirection -> Unit
    RibRedirection.RibNotFoundRedirection -> {
      ScaffoldComponent.secondaryDefault(
        title = stringResource(R.string.rib_screen_title),
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,
        navController = navController
      ) {
        ShareRibEmptyStateScreen()
      }
    }
  }
}
