/*
 * Displayable PDF entry; its id is the id of the LinkDetails it was mapped from.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure

data class OrderAppropriatenessPdfItemViewModel(val id: Int,
                                                val title: String,
                                                val link: String)
