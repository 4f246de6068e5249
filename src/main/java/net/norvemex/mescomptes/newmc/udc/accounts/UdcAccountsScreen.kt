/*
 * Shows the accounts screen by building a view model through a dependency component and collecting
 * its UI state with lifecycle awareness. Only the Content state draws anything: a lazy list of
 * spacers, header items, content items and footer, in that order. The aggregation switch is
 * tracked in local state and each change is also passed to the view model.
 */
package net.norvemex.mescomptes.newmc.udc.accounts

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsState
import fr.lorveto.udc.accounts.infrastructure.UdcAccountsViewModel
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.udc.accounts.header.udcAccountsHeaderScreen

@Composable
fun UdcAccountsScreen(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false
) {
    // The factory ignores modelClass and returns the component's accountsState cast to the
    // requested type; viewModel() calls it only when the owner has no stored instance yet.
    val viewModel: UdcAccountsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                val interactor = AccountsComponent.builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
                    .accountsState as T
                return interactor
            }
        }
    )

    val uiState = viewModel.uiState
    // Updates are collected only while the lifecycle owner is at least STARTED, and .value reads
    // the latest state on each recomposition.
    val stateFlow = uiState.collectAsStateWithLifecycle().value

    val headerState = stateFlow

    // Initial and Empty emit nothing, so the screen stays blank until Content arrives.
    when (headerState) {
        UdcAccountsState.Initial -> {}
        UdcAccountsState.Empty -> {}
        is UdcAccountsState.Content -> {
            // remember has no key, so the flag is seeded from the first Content header, and later
            // header updates do not overwrite it while this branch stays composed.
            var isSelected by remember { mutableStateOf(headerState.header.isAggregationSelected) }
            LazyColumn(modifier = modifier) {
                item(content = with(UdcAccountsComposables) { topSpacerLambda })
                // The callback sets the local flag before notifying the view model, so the switch
                // flips at once without waiting for a new state emission.
                udcAccountsHeaderScreen(
                    header = headerState.header,
                    isSelected = isSelected,
                    onAggregation = {
                        isSelected = it
                        viewModel.onAggregation(it)
                    }
                )
                udcAccountsContentScreen(content = headerState.content)
                item(content = with(UdcAccountsComposables) { middleSpacerLambda })
                udcAccountsFooterScreen(headerState.header.hasAggregation)
                item(content = with(UdcAccountsComposables) { bottomSpacerLambda })
            }
        }
    }
}
