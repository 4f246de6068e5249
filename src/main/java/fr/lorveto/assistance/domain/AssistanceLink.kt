/*
 * A navigable assistance link whose params nest further links of the same type, so links form a
 * tree.
 */
package fr.lorveto.assistance.domain

data class AssistanceLink(
    val title: String,
    val description: String?,
    val journey: String,
    val topTitle: String?,
    val topSubtitle: String?,
    val params: List<AssistanceLink>,
    val value: String?
)
