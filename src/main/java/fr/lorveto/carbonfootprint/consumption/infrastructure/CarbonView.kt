/*
 * Display operations for a carbon footprint screen: monthly display models, a message, a title, an
 * empty state, and hiding progress.
 */
package fr.lorveto.carbonfootprint.consumption.infrastructure

import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonFootprintDisplayModel as CarbonMonthlyConsumption

interface CarbonView {
    fun showMessage(message: String)
    fun showConsumptions(consumptions: List<CarbonMonthlyConsumption>)
    fun showEmpty()
    fun hideProgress()
    fun showTitle(title: String)
}
