/*
 * Date header row that holds its date as a String and implements DematListItem, as
 * DocumentViewModel does.
 */
package fr.lorveto.android.common.demat.viewmodel

internal data class DocumentDateHeaderViewModel(
    val date: String
) : DematListItem
