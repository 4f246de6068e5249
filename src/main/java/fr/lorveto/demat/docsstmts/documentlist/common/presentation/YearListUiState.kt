/*
 * States of the year selector. ReadyYearListUiState may hold an empty list.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import org.threeten.bp.Year

sealed interface YearListUiState {
    object Loading : YearListUiState
    data class ReadyYearListUiState(val yearList: List<Year>) : YearListUiState
    object Empty : YearListUiState
}
