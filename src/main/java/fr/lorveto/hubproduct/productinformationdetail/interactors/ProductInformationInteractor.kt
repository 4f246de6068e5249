/*
 * Runs one product-information lookup: it asks the repository for the entity behind the given URL
 * and hands the outcome to the presenter, either the entity on success or an empty-state call on
 * failure.
 */
package fr.lorveto.hubproduct.productinformationdetail.interactors

import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailPresenter
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailRepository
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailResult

/**
 * Chargé de la requête vers le serveur (ressource REST)
 */
class ProductInformationInteractor(private val repository: ProductInformationDetailRepository,
                                   private val presenter: ProductInformationDetailPresenter) {

    fun execute(dynamicUrl: String) {

        // Any Failure, whatever its cause, ends in presentEmpty, and nothing from the failure is
        // passed on to the presenter.
        when (val result = repository.fetchProductInformation(dynamicUrl)) {
            is ProductInformationDetailResult.Success -> presenter.presentResponse(result.entity)
            is ProductInformationDetailResult.Failure -> presenter.presentEmpty()
        }

    }

}
