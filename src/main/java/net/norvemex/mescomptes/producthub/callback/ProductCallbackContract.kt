/*
 * The two actions the callback activity offers: showing the reminder fragment and finishing with a
 * title and description.
 */
package net.norvemex.mescomptes.producthub.callback

interface ProductCallbackContract {
    fun showCallbackFragment()
    fun finishWithResult(title: String, description: String)
}
