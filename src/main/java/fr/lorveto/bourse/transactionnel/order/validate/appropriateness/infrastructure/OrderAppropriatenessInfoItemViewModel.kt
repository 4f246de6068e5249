/*
 * One titled text block; message holds newline-joined lines, and isVisible is false when there
 * were none.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure

data class OrderAppropriatenessInfoItemViewModel(val title: String,
                                                 val message: String,
                                                 val isVisible: Boolean)
