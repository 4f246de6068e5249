/*
 * Turns consent and widget data from CarbonFootprintWidgetInteractor into a
 * CarbonFootprintWidgetUiState exposed as a StateFlow. fetchCarbonFootprintConsent runs on the
 * injected dispatcher and reads the widget state only when consent is ACTIVE. toUiState then maps
 * monthly consumption through CarbonDisplayMapper and pads missing months. The flow starts at
 * Loading and changes only when a fetch completes.
 */
package fr.lorveto.carbonfootprint.widget.infrastructure

import androidx.lifecycle.viewModelScope
import fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper
import fr.lorveto.carbonfootprint.widget.interactor.CarbonFootprintWidgetInteractor
import fr.lorveto.carbonfootprint.widget.interactor.CarbonFootprintWidgetState
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class CarbonFootprintWidgetViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val carbonFootprintWidgetInteractor: CarbonFootprintWidgetInteractor,
    private val carbonFootprintPresenterHelper: CarbonDisplayMapper,
    analyticsWrapper: AnalyticsTracker2
) : AnalyticsViewModel(analyticsWrapper) {

    /**
     * Starts at Loading so collectors have a value before the first fetch finishes.
     */
    private val _uiState = MutableStateFlow<CarbonFootprintWidgetUiState>(CarbonFootprintWidgetUiState.Loading)
    val uiState: StateFlow<CarbonFootprintWidgetUiState> = _uiState.asStateFlow()

    private fun toUiState(
        carbonMonthlyConsumptionList: List<CarbonMonthlyConsumption>?,
        startDate: LocalDate,
        endDate: LocalDate,
        monthsToPresent : Long
    ): CarbonFootprintWidgetUiState {
        // Only a null list gives NoData; an empty list still goes through the mapper and the
        // padding step.
        return if(carbonMonthlyConsumptionList == null) CarbonFootprintWidgetUiState.NoData
        else{
            var list = carbonFootprintPresenterHelper.toWidgetModels(carbonMonthlyConsumptionList)
            // Padding is requested only when fewer rows than monthsToPresent came back, e.g. 4
            // rows against 6 months asks the mapper to fill the gaps between startDate and
            // endDate.
            if(list.size < monthsToPresent){
                list = carbonFootprintPresenterHelper.fillMissingWidgetMonths(
                    list,
                    startDate,
                    endDate
                )
            }
            CarbonFootprintWidgetDisplayModel(list).run {
                CarbonFootprintWidgetUiState.ActivatedWithDataCarbonFootprintWidgetUiState(this)
            }
        }
    }

    fun fetchCarbonFootprintConsent() {
        // Each call launches a new coroutine, and the state is written only after both interactor
        // calls return, so with overlapping calls the last to finish wins.
        viewModelScope.launch (dispatcher){
            val consent = carbonFootprintWidgetInteractor.getCarbonFootprintConsent()
            _uiState.value = when(consent){
                ConsentStatus.ACTIVE -> { // Consent is active, we can display the widget according to Widget States
                    val widgetState = carbonFootprintWidgetInteractor.getWidgetState()
                    when(widgetState){
                        is CarbonFootprintWidgetState.Empty -> CarbonFootprintWidgetUiState.Inactive
                        is CarbonFootprintWidgetState.Success ->  toUiState(widgetState.carbonMonthlyConsumption, widgetState.startDate, widgetState.endDate,widgetState.monthsToPresent)
                    }
                }
                // NOT_GIVEN and NO_CONSENT map to NoConsent, while any other non-ACTIVE status
                // falls to Inactive.
                ConsentStatus.NOT_GIVEN,ConsentStatus.NO_CONSENT->{
                    CarbonFootprintWidgetUiState.NoConsent
                } else ->   CarbonFootprintWidgetUiState.Inactive
            }
        }
    }
}
