/*
 * Pairs the display rows for each support with the donut chart for one contract.
 */
package fr.lorveto.lifeinsurance.domain

data class HubSavingsLifeInsuranceContractDisplayModel(
    val supportDisplayModels: List<HubSavingsLifeInsuranceSupportDisplayModel>,
    val donutChart: DonutChartDisplayModel
)
