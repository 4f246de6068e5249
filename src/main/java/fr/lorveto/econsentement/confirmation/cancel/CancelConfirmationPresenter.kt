/*
 * Holds the cancel-confirmation view as a public property and defines no behaviour.
 */
package fr.lorveto.econsentement.confirmation.cancel

import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationView

class CancelConfirmationPresenter(
    val view: CancelConfirmationView
)
