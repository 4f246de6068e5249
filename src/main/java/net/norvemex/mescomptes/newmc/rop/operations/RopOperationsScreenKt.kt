/*
 * Renders an account's operations screen in Compose: a header, a paged list of operations, and
 * below them a loader or an empty-state message chosen from the operations state. Two view models
 * come from viewModel factories that each build a Dagger component from the app-wide component.
 * The screen starts both loads once and collects their state flows with lifecycle awareness. The
 * list's bottom-reached callback and the empty-state button both call loadMoreOperations with the
 * same account id. NoOperations is the shared empty-state view and shows a button only when it is
 * given a click handler.
 */
package net.norvemex.mescomptes.newmc.rop.operations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.designsystem.components.emptystate.EmptyStateButton
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.emptystate.EmptyStateIllustration
import fr.lorveto.designsystem.components.loader.LoaderComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.rop.operations.RopOperationsState
import fr.lorveto.rop.operations.RopOperationsViewModel
import fr.lorveto.rop.operations.header.RopOperationsHeaderViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.future.FutureOperationsModule
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.rop.operations.DaggerRopOperationsComponent

@Composable
fun NoOperations(body: String, onClick: (() -> Unit)? = null) {

    // Shows the body text with a small illustration. The button is built only when onClick is
    // non-null, so callers that pass no handler get text alone.
    EmptyStateComponent.Primary(
        modifier = Modifier
            .padding(horizontal = GYTheme.spacing.value.dp),
        data = EmptyStateData(
            body = body,
            illustration = EmptyStateIllustration.Small(R.drawable.ic_rop_operations_empty_state),
            button = if (onClick != null) {
                EmptyStateButton(text = stringResource(R.string.rop_empty_state_button), onClick)
            } else null
        )
    )
}

@Composable
fun RopOperationsScreen(accountId: String, onClickFuture: () -> Unit) {

    // viewModel calls this factory only when the current ViewModelStoreOwner has no
    // RopOperationsViewModel yet; later recompositions reuse the stored instance.
    val operationsViewModel: RopOperationsViewModel = viewModel(
        factory = object :
            ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                val mainComponent = AppComponentHolder.component
                // Builds a component from the app-wide component with
                // FutureOperationsModule(false). The result of getOperations is cast to T because
                // the factory signature is generic.
                val justToCheck = DaggerRopOperationsComponent.builder()
                    .setMainComponent(mainComponent)
                    .setFutureModule(FutureOperationsModule(false))
                    .build()
                return justToCheck.getOperations() as T
            }
        })

    val headerViewModel: RopOperationsHeaderViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                val mainComponent = AppComponentHolder.component
                // Builds a second component in the same way, and getHeader is taken from it, so
                // the two view models do not come from one shared component instance.
                val justToCheck = DaggerRopOperationsComponent.builder()
                    .setMainComponent(mainComponent)
                    .setFutureModule(FutureOperationsModule(false))
                    .build()
                return justToCheck.getHeader() as T
            }
        }
    )

    // Keyed on Unit, this effect runs once when the composable enters composition, not on
    // recomposition. Passing a different accountId later does not restart it.
    LaunchedEffect(Unit) {
        headerViewModel.loadHeader(accountId)
        operationsViewModel.loadOperations(accountId)
    }


    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and pauses
    // collection otherwise.
    val header = headerViewModel.state.collectAsStateWithLifecycle()

    val operations = operationsViewModel.operationsState.collectAsStateWithLifecycle()
    val state = operationsViewModel.loadState.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {

        // wrapContentHeight keeps the list at its content height, so the weighted Box below can
        // take the column's remaining space.
        LazyColumn(
            modifier = Modifier
                .wrapContentHeight(),
        ) {

            item {
                // The header is always the first item, whatever the operations state is.
                Header(header.value, onClickFuture)
            }


            (operations.value as? RopOperationsState.Items)?.let {
                // Rows are added only in the Items state. Reaching the bottom asks the view model
                // for the next page for the same accountId.
                ropOperationsListComposable(
                    items = it.items,
                    loadingUiState = state.value,
                    onBottomReached = { operationsViewModel.loadMoreOperations(accountId) }
                )
            }

        }

        // Chooses what appears beneath the list. Items adds nothing here because its rows already
        // sit inside the LazyColumn.
        when (val data = operations.value) {
            is RopOperationsState.Items -> {
                // Empty, we expect the item to be displayed
            }

            RopOperationsState.Loading -> {
                // weight(1f) fills the column's leftover height, so the loader is centred in the
                // space under the header.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    LoaderComponent.BrandBig()
                }
            }

            is RopOperationsState.LoadMore -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // In the LoadMore state, the message comes with a button that calls
                    // loadMoreOperations.
                    NoOperations(
                        data.body,
                        onClick = { operationsViewModel.loadMoreOperations(accountId) })

                }
            }

            is RopOperationsState.NoMoreOperations -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // No onClick is passed here, so NoOperations shows the message without a
                    // button.
                    NoOperations(data.body)
                }
            }

            is RopOperationsState.Error -> {
            }
        }
    }
}
