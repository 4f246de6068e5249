/*
 * The no-result message and button text, with an isVisible flag.
 */
package fr.lorveto.android.common.account.displaymodel

data class SearchNoResultDisplayModel(val noResult: String, val noResultButton: String, val isVisible: Boolean)
