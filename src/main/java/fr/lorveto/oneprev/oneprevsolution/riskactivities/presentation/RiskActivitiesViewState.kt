/*
 * Screen states: Loading first, then either Ready with preformatted text or Empty when no data
 * came back.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.presentation

sealed class RiskActivitiesViewState {
    object Loading: RiskActivitiesViewState()
    data class Ready(val riskActivities: String): RiskActivitiesViewState()
    object Empty: RiskActivitiesViewState()
}
