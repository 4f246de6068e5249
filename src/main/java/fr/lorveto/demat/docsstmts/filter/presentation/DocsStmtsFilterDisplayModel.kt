/*
 * Holds one filter option for display, its checked flag kept as Compose state so toggling it
 * recomposes the option.
 */
package fr.lorveto.demat.docsstmts.filter.presentation

import androidx.compose.runtime.MutableState

data class DocsStmtsFilterDisplayModel(
    val id: String,
    val name: String,
    val isChecked: MutableState<Boolean>,
)
