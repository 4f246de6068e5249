/*
 * Display operations the entry-point logic drives: show, hide, or show inactive with an error.
 */
package fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface EntryPointView {
    fun displayInactivePaypalEntry(error: ErrorDisplayModel)
    fun show()
    fun hide()
}
