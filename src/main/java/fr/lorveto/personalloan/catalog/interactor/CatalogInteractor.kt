package fr.lorveto.personalloan.catalog.interactor

import fr.lorveto.personalloan.catalog.infrastructure.CatalogPresenter

/**
 * Class in charge of interacting between the presentation and data layers.
 * Presents through the [CatalogPresenter] and uses the [CatalogLoader].
 */
class CatalogInteractor(
    private val presenter: CatalogPresenter,
    private val delegate: CatalogLoader
) {

    /**
     * Loads the personal loans catalog and presents the result to the
     * [presenter]
     */
    fun loadAndPresent() {
        val personalLoans = delegate.fetchCatalog()
        // A null catalog means the repository reported a failure, so the presenter shows its error
        // path instead of an empty list.
        if (personalLoans != null) {
            presenter.presentLoans(personalLoans)
        } else {
            presenter.handleError()
        }
    }
}
