/*
 * Optional highlighted block of a selfcare entry, in which any field may be absent.
 */
package fr.lorveto.assistance.domain

data class AssistanceFeatured(val title: String?, val subtitle: String?, val type: List<String>?)
