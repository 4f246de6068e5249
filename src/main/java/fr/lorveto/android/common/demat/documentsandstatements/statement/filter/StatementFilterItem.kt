/*
 * Common shape of a filter row: visible label and mutable checked flag.
 */
package fr.lorveto.android.common.demat.documentsandstatements.statement.filter

import androidx.compose.runtime.MutableState

interface StatementFilterItem {
    val label: String
    val isChecked: MutableState<Boolean>
}
