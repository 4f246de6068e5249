/*
 * Search result header row that carries its result number as a String and implements
 * DematSearchListItem.
 */
package fr.lorveto.android.common.demat.viewmodel

internal data class DematSearchResultHeaderViewModel(
    val resultNumber: String
) : DematSearchListItem
