/*
 * Declares one hook that is told when a ProductCardActivity is ready.
 */
package net.norvemex.mescomptes.producthub.card

interface ProductCardListener {
    fun onCardActivityReady(productCardActivity: ProductCardActivity)
}
