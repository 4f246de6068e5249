/*
 * Screen state built by the presenter: the info items in order (profile warning, then unusual
 * order), the checkbox enabled flag, and the PDF items.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure

data class OrderAppropriatenessViewModel(val infoItems: List<OrderAppropriatenessInfoItemViewModel>,
                                         val isCheckBoxEnabled: Boolean,
                                         val pdfItems: List<OrderAppropriatenessPdfItemViewModel>)
