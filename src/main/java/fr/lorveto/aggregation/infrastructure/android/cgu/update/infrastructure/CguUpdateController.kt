/*
 * Forwards both CGU checks to CguUpdateInteractor unchanged; the internal constructor limits
 * creation to the same module.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure

import fr.lorveto.aggregation.infrastructure.android.cgu.update.interactor.CguUpdateInteractor

class CguUpdateController internal constructor(
        private val interactor: CguUpdateInteractor) {

    fun checkCguUpdate() {
        interactor.checkCguUpdate()
    }

    fun checkCguPreferences() {
        interactor.checkCguPreferences()
    }
}
