/*
 * Triggers the availability check; the result reaches the view through the interactor's presenter,
 * not through load().
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot.infrastructure

import fr.lorveto.costumerjourneymecontent.geographicalpilot.interactor.CjMecontentAvailabilityInteractor

class GeographicalPilotController(
    private val interactor: CjMecontentAvailabilityInteractor,
) {
    fun load() {
        interactor.execute()
    }
}
