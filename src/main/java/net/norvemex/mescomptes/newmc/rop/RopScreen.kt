/*
 * Builds the ROP account screen. RopScreen gets a RopHeaderViewModel from a Dagger RopComponent,
 * passes it the account id, and draws the secondary scaffold header from the view model's state.
 * Inside the scaffold, RopScreenContent draws a tab row and the body of the selected tab, which is
 * either the operations list or the budget view. The accountId and onClickFuture route arguments
 * pass unchanged down to RopOperationsScreen.
 */
package net.norvemex.mescomptes.newmc.rop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryItem
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.components.tabs.TabComponentData
import fr.lorveto.designsystem.components.tabs.TabsComponent
import fr.lorveto.rop.RopHeaderUiState
import fr.lorveto.rop.RopHeaderViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.rop.operations.RopOperationsScreen

/**
 * ROP ROOT SCREEN
 * ------------------------------------------------------------------------------
 * Header scaffold of the account with the tabbed ROP content.
 */
@Composable
internal fun RopScreen(
    navController: NavHostController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,

    // ROP ROUTE ARGUMENTS
    accountId: String,
    onClickFuture: () -> Unit,
) {

  // ROP MAIN VIEW MODEL
  val viewModel: RopHeaderViewModel = daggerViewModel {
    // The factory lambda builds a RopComponent on top of the app-wide component from
    // AppComponentHolder and asks it for the header view model.
    val dagger = RopComponent.builder().setAppComponent(AppComponentHolder.component).build()
    dagger.headerViewModel()
  }
  // Hands the route's accountId to the view model; the header below only sees the result through
  // state.
  viewModel.loadAccount(accountId)

  // The state is nullable. While it is null, the title falls back to an empty string and the
  // subtitle is null. Collection runs only while the lifecycle is at least STARTED.
  val uiState: RopHeaderUiState? by viewModel.state.collectAsStateWithLifecycle()

  // The header shows the account label and number. Its search and more buttons are wired to
  // SearchActionLambda and MoreActionLambda, whose clicks do nothing.
  ScaffoldComponent.secondaryAlternative(
      modifier = Modifier,
      title = uiState?.accountLabel ?: "",
      subtitle = uiState?.accountNumber,
      setStatusBarColor = setStatusBarColor,
      navController = navController,
      headerItem = HeaderSecondaryItem.ButtonList(
          listOf(
              HeaderSecondaryItem.Button(
                  icon = painterResource(R.drawable.ic_action_search),
                  isEnabled = true,
                  contentDescription = "",
                  onClick = SearchActionLambda,
              ),
              HeaderSecondaryItem.Button(
                  icon = painterResource(R.drawable.ic_action_more),
                  isEnabled = true,
                  contentDescription = "",
                  onClick = MoreActionLambda,
              )
          )
      )
  ) {
    // Only accountId and onClickFuture reach the tab body; the view model stays in this function.
    RopScreenContent(
        accountId = accountId,
        onClickFuture = onClickFuture
    )
  }

}


/**
 * Shows the tab row and the selected tab's body. The index starts at 0, the operations tab. The
 * onTabSelected callback writes selectedTabIndex, which triggers recomposition. For example,
 * picking the budget tab sets the index to 1, so budgetTabContent renders. The index must stay in
 * 0..1, or indexing tabs throws.
 */
@Composable
internal fun RopScreenContent(
    accountId: String,
    onClickFuture: () -> Unit
) {

  // Current tab.
  var selectedTabIndex by remember { mutableStateOf(0) }

  // Tab definitions.
  val tabs: List<TabComponentData> = listOf(
      TabComponentData(
          true,
          stringResource(R.string.rop_tab_title_operations),
          content = { RopOperationsScreen(accountId = accountId, onClickFuture = onClickFuture) },
      ),
      TabComponentData(
          true,
          stringResource(R.string.rop_tab_title_budget),
          content = RopScreenComposableSingletons.budgetTabContent,
      )
  )

  // Screen layout.
  Column(modifier = Modifier.fillMaxSize()) {

        // ROP TOP-TABS
        TabsComponent.renderDefault(
            tabs = tabs,
            onTabSelected = { tabIndex -> selectedTabIndex = tabIndex },
        )

        // ROP SELECTED TAB CONTENT
        tabs[selectedTabIndex].content.invoke()
    }
}
