/*
 * Fetch outcome: Success wraps the mapped ProductSubHub, and Failure marks a caught network
 * exception.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import fr.lorveto.hubproduct.productsubhub.domain.ProductSubHub

sealed class ProductSubHubResult {
    data class Success(val entity: ProductSubHub) : ProductSubHubResult()
    object Failure : ProductSubHubResult()
}
