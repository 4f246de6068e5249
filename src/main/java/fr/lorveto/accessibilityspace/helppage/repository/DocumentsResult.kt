/*
 * Fetch outcome: either the document list or a network failure that carries no data.
 */
package fr.lorveto.accessibilityspace.helppage.repository

sealed class DocumentsResult {

    data class Success(val documents: List<AccessibilityPageDocument>) : DocumentsResult()
    object NetworkError : DocumentsResult()
}
