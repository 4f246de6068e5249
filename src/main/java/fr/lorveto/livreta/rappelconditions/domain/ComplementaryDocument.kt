/*
 * Pairs a display label with the URL of a document.
 */
package fr.lorveto.livreta.rappelconditions.domain

data class ComplementaryDocument(
        val text: String,
        val documentUrl: String
)
