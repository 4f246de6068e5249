/*
 * Footer of a tip detail, holding one non-null content string.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailFooter(
    val content: String
)
