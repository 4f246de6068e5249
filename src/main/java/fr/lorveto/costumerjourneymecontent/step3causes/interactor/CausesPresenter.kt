/*
 * Receives the single CausesResult that each CausesInteractor.loadCauses call produces.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.interactor

import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor.CausesResult

interface CausesPresenter {
    fun onCausesResult(result: CausesResult)
}
