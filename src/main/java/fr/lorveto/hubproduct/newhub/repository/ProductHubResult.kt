/*
 * Product hub load outcome: Success carries the mapped entity, and Failure carries nothing.
 */
package fr.lorveto.hubproduct.newhub.repository

import fr.lorveto.hubproduct.newhub.interactor.ProductHubEntity

sealed class ProductHubResult {
    data class Success(val entity: ProductHubEntity) : ProductHubResult()
    object Failure : ProductHubResult()
}
