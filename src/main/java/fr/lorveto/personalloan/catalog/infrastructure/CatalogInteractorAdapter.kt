/*
 * Exposes loadCatalog and delegates it unchanged to CatalogInteractor.loadAndPresent.
 */
package fr.lorveto.personalloan.catalog.infrastructure

import fr.lorveto.personalloan.catalog.interactor.CatalogInteractor

class CatalogInteractorAdapter(private val interactor: CatalogInteractor) {
    fun loadCatalog() {
        interactor.loadAndPresent()
    }
}
