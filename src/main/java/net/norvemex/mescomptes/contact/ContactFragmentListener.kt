/*
 * Declares a callback that receives a ContactFragment once it is ready.
 */
package net.norvemex.mescomptes.contact

interface ContactFragmentListener {

    fun onFragmentReady(fragment: ContactFragment)

}
