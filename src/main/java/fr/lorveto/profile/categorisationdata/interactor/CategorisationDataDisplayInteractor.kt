/*
 * Re-presents the categorisation item stored by the last successful read, handing its purpose
 * texts to a CategorisationConsentView.
 */
package fr.lorveto.profile.categorisationdata.interactor

import fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationConsentView

class CategorisationDataDisplayInteractor(
    private val readItem: InMemoryCategorisationDataReadItem,
    private val presenter: CategorisationConsentView
) {
    fun presentCategorisation() {
        val localViewModel = readItem.categorisationData
        // Null means no read has found a matching item yet, so the call does nothing.
        if (localViewModel != null) {
            presenter.showConsent(localViewModel.purposeAttribute)
        }
    }
}
