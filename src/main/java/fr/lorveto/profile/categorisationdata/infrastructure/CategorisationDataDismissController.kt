/*
 * Dismiss action that re-presents the stored categorisation texts. It does nothing if no item has
 * been stored yet.
 */
package fr.lorveto.profile.categorisationdata.infrastructure

import fr.lorveto.profile.categorisationdata.interactor.CategorisationDataDisplayInteractor

class CategorisationDataDismissController(private val interactor: CategorisationDataDisplayInteractor){

    fun dismiss() = interactor.presentCategorisation()

}
