/*
 * One step of a tip detail, holding a title and a picto string.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailStep(
    val title: String,
    val picto: String
)
