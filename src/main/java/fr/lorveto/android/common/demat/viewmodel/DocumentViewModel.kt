/*
 * Immutable document row data that implements DematListItem. The display flags are stored beside
 * the owner and number values, and accountOwnerName is the only field that may be null.
 */
package fr.lorveto.android.common.demat.viewmodel

internal data class DocumentViewModel(
    val id: String,
    val date: String,
    val name: String,
    val owner: String,
    val shouldDisplayOwner: Boolean,
    val number: String,
    val shouldDisplayNumber: Boolean,
    val accessibilityNumber: String,
    val iconRes: Int,
    val iconColorRes: Int,
    val hasDivider: Boolean,
    val dayAndMonth: String,
    val accountOwnerName: String?
) : DematListItem
