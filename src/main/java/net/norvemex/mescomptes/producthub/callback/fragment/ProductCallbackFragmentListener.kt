/*
 * Declares one hook for attaching a ProductCallbackFragment to its listener.
 */
package net.norvemex.mescomptes.producthub.callback.fragment

interface ProductCallbackFragmentListener {
    fun attachCallback(productCallbackFragment: ProductCallbackFragment)
}
