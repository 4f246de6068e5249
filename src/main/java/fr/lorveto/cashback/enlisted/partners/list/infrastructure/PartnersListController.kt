/*
 * Passes partner list requests unchanged to PartnersListInteractor: text filtering, and loading
 * all brands or only enrolled brands, optionally scoped to a universe.
 */
package fr.lorveto.cashback.enlisted.partners.list.infrastructure

import fr.lorveto.cashback.enlisted.partners.list.interactor.PartnersListInteractor

class PartnersListController(
    private val interactor: PartnersListInteractor
) {

    fun filterPartners(filterQuery: String) {
        interactor.applyFilter(filterQuery)
    }

    fun loadAllBrands(universeId: String?) {
        interactor.loadAllBrands(universeId)
    }

    /**
     * A null universe is passed through to the repository load.
     */
    fun loadEnrolledBrands(universeId: String? = null) {
        interactor.loadEnrolledBrands(universeId)
    }

}
