package fr.lorveto.personalloan.nonpoka.result.infrastructure

import fr.lorveto.personalloan.nonpoka.result.interactor.NonPokaResultInteractor
import fr.lorveto.personalloan.representativesample.interactor.RepresentativeSampleInteractor

/** Controls the sequence of events happening on that screen, influencing the info displayed * */
class ResultScreenCoordinator(
        private val resultInteractor: NonPokaResultInteractor,
        private val representativeSampleInteractor: RepresentativeSampleInteractor
) {
    /**
     * Starts the representative sample load before the simulation is submitted.
     */
    fun start() {
        representativeSampleInteractor.loadSample()
        resultInteractor.submitSimulation()
    }

    /**
     * Stopping asks the interactor to show the result by type.
     */
    fun stop() {
        resultInteractor.showResultByType()
    }
}
