/*
 * Renders the dashboard's carbon footprint section: a title followed by content picked from the
 * view model's current state. The view model is obtained through a factory that builds a carbon
 * footprint component from the app-wide component. Its state is collected so each change
 * recomposes the column.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.newcarbonfootprint.widget.CarbonFootprintState
import fr.lorveto.newcarbonfootprint.widget.NewCarbonFootprintViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.dashboard.other.SectionText

@Composable
internal fun CarbonFootprintWidget(
    modifier: Modifier = Modifier,
) {
    // viewModel() keeps one instance per owner, so this factory runs only when none exists yet; it
    // returns the component's view model whatever class is requested.
    val widgetViewModel: NewCarbonFootprintViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DaggerCarbonFootprintComponent.builder()
                    .setMainModule(AppComponentHolder.component)
                    .build()
                    .viewModel as T
            }
        }
    )
    val widgetState: State<CarbonFootprintState> = widgetViewModel.state.collectAsState()


    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        SectionText(
            text = stringResource(id = R.string.dashboard_section_title_carbon_footprint),
        )

        // Hidden adds nothing below the title; every other state hands its data to the matching
        // content composable.
        when (val currentState = widgetState.unwrapWidgetState()) {
            is CarbonFootprintState.Hidden -> Unit /** will be ignored */
            is CarbonFootprintState.Loading -> CarbonFootprintContent.loading()
            is CarbonFootprintState.VisibleSoon -> CarbonFootprintContent.VisibleSoon(currentState)
            is CarbonFootprintState.ActivatedWithData -> CarbonFootprintContent.Activated(currentState)
            is CarbonFootprintState.NoData -> CarbonFootprintContent.NoData(currentState)
        }
    }
}

/**
 * Reading value here, during composition, is what ties recomposition to state changes.
 */
private fun State<CarbonFootprintState>.unwrapWidgetState(): CarbonFootprintState {
    return this.value
}
