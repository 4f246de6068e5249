/*
 * Immutable pair of a document type string and its link.
 */
package fr.lorveto.recommendations.entity

data class Document(
    val type: String,
    val link: String
)
