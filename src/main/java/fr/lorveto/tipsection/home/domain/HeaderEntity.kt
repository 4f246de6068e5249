/*
 * Title and subtitle pair used as a TipCategoryEntity's header.
 */
package fr.lorveto.tipsection.home.domain

data class HeaderEntity(
    val title: String,
    val subtitle: String
)
