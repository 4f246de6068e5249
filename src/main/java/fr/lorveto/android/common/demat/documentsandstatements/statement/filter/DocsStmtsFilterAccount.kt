/*
 * An account row in the statement filter, with an optional secondary label and Compose-observable
 * checked state.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

import androidx.compose.runtime.MutableState

data class DocsStmtsFilterAccount(
    val id: String,
    val subLabel: String?,
    override val label: String,
    override val isChecked: MutableState<Boolean>
) : StatementFilterItem
