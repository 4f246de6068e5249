/*
 * Call-to-action of a tip detail, holding two non-null redirect strings.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailCallToAction(
    val redirectButton: String,
    val redirectAndroid: String
)
