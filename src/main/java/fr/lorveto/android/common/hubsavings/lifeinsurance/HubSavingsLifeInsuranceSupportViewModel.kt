/*
 * One support row: formatted texts, optional performance, chart color, and regular distribution
 * text, null when unavailable.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

data class HubSavingsLifeInsuranceSupportViewModel(
    val supportLabel: String,
    val amountValue: String,
    val distribution: String,
    val performanceViewModel: HubSavingsLifeInsuranceSupportPerformanceViewModel?,
    val color: Int,
    val regularDistribution: String?
)
