/*
 * Performance text for a support, with its icon and color as Int values.
 */
package fr.lorveto.lifeinsurance.domain

data class HubSavingsLifeInsuranceSupportPerformanceDisplayModel(
    val performanceValue: String,
    val performanceIcon: Int,
    val performanceColor: Int
)
