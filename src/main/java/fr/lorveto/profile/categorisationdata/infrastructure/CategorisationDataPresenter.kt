/*
 * Base presenter that routes interactor outcomes to a CategorisationDataView. The empty,
 * read-failure and update-failure cases map directly to view calls. Subclasses decide how to show
 * an offer and an update success.
 */
package fr.lorveto.profile.categorisationdata.infrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.AdditionalTexts

abstract class CategorisationDataPresenter(private val view: CategorisationDataView) {

    abstract fun showOffer(
        isActivated: Boolean,
        additionalTexts: AdditionalTexts
    )

    fun onNoCategorisation() = view.showEmptyState()

    fun onReadFailure() = view.showReadError()

    abstract fun onUpdateSuccess(isEnabled: Boolean)

    fun onUpdateFailure() = view.showUpdateError()
}
