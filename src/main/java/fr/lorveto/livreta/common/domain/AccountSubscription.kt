/*
 * Holds subscription terms as strings. The opening and due-date fields are nullable, so callers
 * must handle their absence.
 */
package fr.lorveto.livreta.common.domain

data class AccountSubscription(
    val productId: String,
    val accountRate: String,
    val capAmount: String,
    val taxOption: String,
    val openingMode: String?,
    val openingReason: String?,
    val dueDate: String?,
    val dueDateNumber: Int?,
    val dueDateList: List<DueDate>?
)
