/*
 * Performance text plus drawable and color resource ids picked by its sign.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

data class HubSavingsLifeInsuranceSupportPerformanceViewModel(
    val performanceValue: String,
    val performanceIcon: Int,
    val performanceColor: Int
)
