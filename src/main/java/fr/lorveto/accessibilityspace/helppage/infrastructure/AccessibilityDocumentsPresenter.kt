/*
 * Turns interactor calls into view calls: documents are mapped one to one into display models that
 * keep title, description and URL, and each page state method calls its matching view method.
 */
package fr.lorveto.accessibilityspace.helppage.infrastructure

import fr.lorveto.accessibilityspace.helppage.repository.AccessibilityPageDocument

class AccessibilityDocumentsPresenter(private val view: AccessibilityHelpPageView) {

    fun renderDocuments(documents: List<AccessibilityPageDocument>) =
            view.showDocuments(documents.map { AccessibilityPageDocumentDisplayModel(it.title, it.description, it.url) })

    fun enablePage() = view.showEnabledPage()
    fun showFallback() = view.showFallbackPage()
    fun hidePage() = view.showHiddenPage()

}
