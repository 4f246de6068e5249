/*
 * Outcome of a product information fetch: Success carries the mapped domain detail, and Failure
 * stands for a network error.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import fr.lorveto.hubproduct.productinformationdetail.domain.ProductInformationDetail

sealed class ProductInformationDetailResult {

    data class Success(val entity: ProductInformationDetail) : ProductInformationDetailResult()

    object Failure : ProductInformationDetailResult()
}
