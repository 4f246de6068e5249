/*
 * Display data for step two of the simulator: a list of RIB display models.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

data class CarbonContributionSimulatorStep2DisplayModel(
    val ribList: List<RibDisplayModel>,
)
