/*
 * A validity choice with an id, a label, and Int values for its card drawable and text colour.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel

data class ValidityViewModel(
    val id: String,
    val label: String,
    val cardViewDrawable: Int,
    val textViewColor: Int
)
