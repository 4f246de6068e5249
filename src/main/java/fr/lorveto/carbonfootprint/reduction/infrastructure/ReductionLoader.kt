/*
 * Starts loading by calling the interactor's execute; load itself returns nothing to its caller.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

import fr.lorveto.carbonfootprint.reduction.interactor.ReductionInteractor

class ReductionLoader(private val interactor: ReductionInteractor) {

    fun load() {
        interactor.execute()
    }

}
