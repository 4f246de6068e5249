/*
 * Turns consent and widget data from the interactor into one CarbonFootprintState stream for the
 * UI. Construction starts a single load, so state begins as Loading and is then replaced once with
 * Hidden, NoData or ActivatedWithData. Consent is checked first, and only with ACTIVE consent is
 * the widget state fetched and its monthly consumption mapped through CarbonDisplayMapper.
 */
package fr.lorveto.newcarbonfootprint.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetMonthDisplayModel
import fr.lorveto.carbonfootprint.widget.interactor.CarbonFootprintWidgetInteractor
import fr.lorveto.carbonfootprint.widget.interactor.CarbonFootprintWidgetState
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewCarbonFootprintViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: CarbonFootprintWidgetInteractor,
    private val helper: CarbonDisplayMapper,
) : ViewModel() {

    private val mutableState: MutableStateFlow<CarbonFootprintState> =
        MutableStateFlow(CarbonFootprintState.Loading)

    val state: StateFlow<CarbonFootprintState> = mutableState.asStateFlow()

    init {
        loadCarbonFootprint()
    }

    /**
     * A null monthly consumption in a Success state yields NoData with a fixed label, not Hidden.
     */
    private fun mapConsumption(consumption: CarbonFootprintWidgetState.Success): CarbonFootprintState {
        val carbonMonthlyConsumption = consumption.carbonMonthlyConsumption
        return if (carbonMonthlyConsumption != null) {
            val allMonth = helper.toWidgetModels(carbonMonthlyConsumption)
            // If the mapper yields fewer months than monthsToPresent (say 3 of 6), the gaps
            // between startDate and endDate are filled; a list that is as long or longer is kept
            // unchanged.
            val allMonthWithRequestedMonthCount: List<CarbonFootprintWidgetMonthDisplayModel> = if (allMonth.size < consumption.monthsToPresent) {
                helper.fillMissingWidgetMonths(allMonth, consumption.startDate, consumption.endDate)
            } else {
                allMonth
            }
            CarbonFootprintState.ActivatedWithData(allMonthWithRequestedMonthCount)
        } else {
            CarbonFootprintState.NoData("Septembre 2022")
        }
    }

    private fun mapInteractorState(): CarbonFootprintState {
        // The when covers Success and Empty with no else branch; Empty hides the widget instead of
        // showing NoData.
        return when (val widgetState = interactor.getWidgetState()) {
            is CarbonFootprintWidgetState.Success -> mapConsumption(widgetState)
            is CarbonFootprintWidgetState.Empty -> CarbonFootprintState.Hidden
        }
    }

    private fun loadCarbonFootprint() {
        // Interactor calls run on the injected dispatcher, and the coroutine is cancelled with
        // viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            // Without active consent the widget is hidden.
            mutableState.value =
                if (interactor.getCarbonFootprintConsent() == ConsentStatus.ACTIVE) {
                    mapInteractorState()
                } else {
                    CarbonFootprintState.Hidden
                }
        }
    }
}
