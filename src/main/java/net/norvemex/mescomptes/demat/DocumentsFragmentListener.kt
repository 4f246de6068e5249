/*
 * Called on the freshly built component from DocumentsFragment.onCreate, before super.onCreate.
 */
package net.norvemex.mescomptes.demat

interface DocumentsFragmentListener {
    fun onDocumentsFragmentReady(fragment: DocumentsFragment)
}
