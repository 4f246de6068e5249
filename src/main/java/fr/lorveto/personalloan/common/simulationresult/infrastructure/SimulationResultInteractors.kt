/*
 * Groups the two interactors behind the result screen. load fetches the representative sample
 * before asking for the simulation result, while refresh only calls navigate.
 */
package fr.lorveto.personalloan.common.simulationresult.infrastructure

import fr.lorveto.personalloan.common.simulationresult.interactor.SimulationResultInteractor
import fr.lorveto.personalloan.representativesample.interactor.RepresentativeSampleInteractor

class SimulationResultInteractors(
    private val resultInteractor: SimulationResultInteractor,
    private val representativeSampleInteractor: RepresentativeSampleInteractor
) {

    fun load() {
        representativeSampleInteractor.loadSample()
        resultInteractor.showSimulationResult()
    }

    fun refresh() {
        resultInteractor.navigate()
    }

}
