/*
 * Holds the list of risk activities that the interactor returns and the view model formats.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.domain

data class OnePrevRiskActivities(
    val riskActivities: List<OnePrevRiskActivity>
)
