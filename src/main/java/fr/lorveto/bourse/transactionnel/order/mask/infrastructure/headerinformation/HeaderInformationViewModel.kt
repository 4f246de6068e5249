/*
 * Holds the instrument header values as text. Every field is nullable, so any of them may be
 * absent when shown.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation

data class HeaderInformationViewModel(
    val name: String?,
    val code: String?,
    val date: String?,
    val price: String?,
    val value: String?,
    val percent: String?,
    val bid: String?,
    val ask: String?,
    val currency: String?,
    val idNotation: String?
)
