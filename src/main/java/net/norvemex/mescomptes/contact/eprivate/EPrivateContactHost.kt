/*
 * Declares the callback that receives the contacts screen once it is ready.
 */
package net.norvemex.mescomptes.contact.eprivate

interface EPrivateContactHost {
    fun onFragmentReady(eprivateContactsFragment: EPrivateContactsFragment)
}
