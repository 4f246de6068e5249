/*
 * Declares one callback through which a ProductRemindedFragment reports an event to its listener.
 */
package net.norvemex.mescomptes.producthub.callback.fragment

interface FragmentCallbackListener {
    fun onFragmentEvent(fragment: ProductRemindedFragment)
}
