/*
 * Display-side copy of a document's title, description and URL, as handed to the view.
 */
package fr.lorveto.accessibilityspace.helppage.infrastructure

data class AccessibilityPageDocumentDisplayModel(val title : String, val description: String, val url: String)
