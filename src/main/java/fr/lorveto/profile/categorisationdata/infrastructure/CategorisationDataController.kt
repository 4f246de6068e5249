/*
 * Thin entry point that forwards the load and toggle actions straight to
 * CategorisationDataInteractor, with no logic of its own.
 */
package fr.lorveto.profile.categorisationdata.infrastructure

import fr.lorveto.profile.categorisationdata.interactor.CategorisationDataInteractor

class CategorisationDataController(private val interactor: CategorisationDataInteractor) {

    fun loadCategorisation() = interactor.loadCategorisation()

    fun setEnabled(isEnabled: Boolean) = interactor.updateCategorisation(isEnabled = isEnabled)
}
