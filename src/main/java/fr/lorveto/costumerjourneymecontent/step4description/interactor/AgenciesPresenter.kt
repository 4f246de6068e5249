/*
 * Receives exactly one AgenciesResult for each load request made on AgenciesInteractor.
 */
package fr.lorveto.costumerjourneymecontent.step4description.interactor

import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesInteractor.AgenciesResult

interface AgenciesPresenter {
    fun onAgenciesResult(result: AgenciesResult)
}
