package net.norvemex.mescomptes.demat

/**
 * The documents screen's component (DematComponentFactory builds it): injects DocumentsFragment.
 */
interface DematComponent {
    fun onDocumentsFragmentReady(documentsFragment: DocumentsFragment)
}
