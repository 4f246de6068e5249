/*
 * Passes refresh requests to the interactor's loadConsumption and adds no logic of its own.
 */
package fr.lorveto.carbonfootprint.consumption.infrastructure

import fr.lorveto.carbonfootprint.consumption.interactor.ConsumptionInteractor

class ConsumptionController(private val interactor: ConsumptionInteractor) {

    fun refresh() {
        interactor.loadConsumption()
    }
}
