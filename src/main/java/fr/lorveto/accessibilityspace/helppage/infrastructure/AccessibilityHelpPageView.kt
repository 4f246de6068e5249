/*
 * View contract for the accessibility help page: three page states plus a document list.
 */
package fr.lorveto.accessibilityspace.helppage.infrastructure

interface AccessibilityHelpPageView {

    fun showEnabledPage()

    fun showHiddenPage()

    fun showFallbackPage()

    fun showDocuments(documents: List<AccessibilityPageDocumentDisplayModel>)
}
