/*
 * One support row with preformatted strings, an Int color, and an optional performance and risk
 * note.
 */
package fr.lorveto.lifeinsurance.domain

data class HubSavingsLifeInsuranceSupportDisplayModel(
    val supportLabel: String,
    val amountValue: String,
    val distribution: String,
    val performanceViewModel: HubSavingsLifeInsuranceSupportPerformanceDisplayModel?,
    val color: Int,
    val percent: String,
    val noteRisk: String?
)
