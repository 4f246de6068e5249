/*
 * The summary values CarbonContributionStep3ViewModel.loadSummary fills in; every field can be
 * null, so the view must handle any missing value.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

data class SummaryDisplayModel(
    val amount: String?,
    val equivalent: String?,
    val accountName: String?,
    val accountNumberLastDigits: String?,
    val projectName: String?,
    val accountLabel: String?,
    val projectID: String?
)
