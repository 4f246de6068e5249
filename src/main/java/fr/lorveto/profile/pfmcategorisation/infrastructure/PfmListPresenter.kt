/*
 * Relays the list interactor's results to the list view: either the empty state or the activation
 * flag.
 */
package fr.lorveto.profile.pfmcategorisation.infrastructure

class PfmListPresenter(
    val view: PfmCategorisationListView
) {

    fun showEmptyState() = view.showEmptyState()

    fun setPfmActivated(pfmIsActivated: Boolean) {
        view.setPfmActivated(pfmIsActivated)
    }
}
