/*
 * Callback that receives the `ProductHubNewFragment` when a product is selected.
 */
package net.norvemex.mescomptes.producthub.newhub

interface ProductSelectionListener {
    fun onProductSelected(productHubFragment: ProductHubNewFragment)
}
