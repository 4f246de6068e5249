/*
 * Header of a tip detail, where title and subtitle may be null but the image may not.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailHeader(
    val title: String?,
    val subTitle: String?,
    val image: String
)
