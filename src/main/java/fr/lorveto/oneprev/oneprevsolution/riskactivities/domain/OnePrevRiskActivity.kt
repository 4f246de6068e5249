/*
 * One risk activity; the view model puts only its label into the screen text.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.domain

data class OnePrevRiskActivity(
    val activityCode: String,
    val activityLabel: String
)
