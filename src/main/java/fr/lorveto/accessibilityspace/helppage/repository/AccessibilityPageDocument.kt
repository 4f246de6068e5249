/*
 * Domain form of a document, holding its title, description and URL as strings.
 */
package fr.lorveto.accessibilityspace.helppage.repository

data class AccessibilityPageDocument(val title: String, val description: String, val url: String)
