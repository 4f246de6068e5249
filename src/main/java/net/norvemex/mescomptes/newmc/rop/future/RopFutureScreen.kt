/*
 * Shows the future-operations screen for one account. Two view models, one for the operation list
 * and one for the header, are created, loaded together and rendered inside a scaffold. Both states
 * are collected and passed to the content. When an operation type is clicked there, both models
 * reload with that same type, so the list and the header stay in step.
 */
package net.norvemex.mescomptes.newmc.rop.future

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.rop.future.RopFutureViewModel
import fr.lorveto.rop.future.header.RopFutureHeaderViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.future.FutureOperationsModule
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun RopFutureScreen(
    navController: NavController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
    accountId: String
) {
    // The factory runs only when no view model of this type is stored yet for the owner. Each
    // factory builds its own component, so the two view models do not share one component
    // instance.
    val viewModel = viewModel<RopFutureViewModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FutureRopComponent.builder()
                .setAppComponent(AppComponentHolder.getComponent())
                .setFutureModule(FutureOperationsModule(false))
                .build()
                .ropFutureViewModel() as T
        }
    })

    val headerViewModel = viewModel<RopFutureHeaderViewModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FutureRopComponent.builder()
                .setAppComponent(AppComponentHolder.getComponent())
                .setFutureModule(FutureOperationsModule(false))
                .build()
                .ropFutureHeaderViewModel() as T
        }
    })

    // Keyed on Unit, this first load runs once when the screen enters composition. It does not run
    // on recomposition, nor again if accountId changes.
    LaunchedEffect(Unit) {
        viewModel.loadOperations(accountId)
        headerViewModel.loadHeader(accountId)
    }
    
    // Collection pauses while the lifecycle is below started. Reading value in the content makes
    // it recompose on each new state.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val headerState = headerViewModel.state.collectAsStateWithLifecycle()

    ScaffoldComponent.secondaryAlternative(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.rop_header_future_operations_title),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
    ) {
        ropFutureContentScreen(
            contentUiState = state.value,
            headerDisplayModel = headerState.value,
            onClick = { operationType ->
                viewModel.loadOperations(accountId, operationType)
                headerViewModel.loadHeader(accountId, operationType)
            }
        )
    }
}
