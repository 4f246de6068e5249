/*
 * Holds an EntryPointView reference and declares no methods of its own.
 */
package fr.lorveto.paypal.mobile_payment.entrypoint

import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointView

class EntryPointPresenter (
    val view : EntryPointView
) {

}
