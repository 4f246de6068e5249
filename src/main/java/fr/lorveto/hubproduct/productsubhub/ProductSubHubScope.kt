/*
 * Holds the sub-hub view and returns a new HubProductCache on every createRepository call.
 */
package fr.lorveto.hubproduct.productsubhub

import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubView

class ProductSubHubScope(val view: ProductSubHubView) {

    fun createRepository(): HubProductCache = HubProductCache()

}
