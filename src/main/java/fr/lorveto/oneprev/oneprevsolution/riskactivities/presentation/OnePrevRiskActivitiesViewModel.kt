/*
 * Fetches risk activities once, when the view model is built, and publishes the outcome through a
 * state flow that starts at Loading. The outcome is Ready with one formatted string, or Empty when
 * the interactor returns null.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.presentation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.oneprev.oneprevsolution.StringResourceIds
import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.OnePrevRiskActivities
import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.RiskActivitiesInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnePrevRiskActivitiesViewModel(
    private val interactor: RiskActivitiesInteractor,
    private val dispatcher: CoroutineDispatcher,
    private val resources: Resources
) : ViewModel() {

    private val mutableState = MutableStateFlow<RiskActivitiesViewState>(RiskActivitiesViewState.Loading)
    val state = mutableState as StateFlow<RiskActivitiesViewState>

    init {
        // This launch is the only writer of the state, so there is no retry or refresh.
        viewModelScope.launch(dispatcher) {
            val riskActivities = interactor.fetchRiskActivities()

            // A non-null result with an empty list still becomes Ready with an empty string, not
            // Empty.
            mutableState.value =
                if (riskActivities != null) RiskActivitiesViewState.Ready(riskActivities.toDisplayText())
                else RiskActivitiesViewState.Empty
        }
    }

    private fun OnePrevRiskActivities.toDisplayText(): String {
        val builder = StringBuilder()

        // Labels are formatted through the riskActivityItem resource and appended with no
        // separator, so any spacing must come from that resource.
        for (location in riskActivities) {
            builder.append(resources.getString(StringResourceIds.riskActivityItem, location.activityLabel))
        }

        return builder.toString()
    }
}
