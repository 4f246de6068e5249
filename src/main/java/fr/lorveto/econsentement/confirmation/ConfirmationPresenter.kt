/*
 * Holds the confirmation view as a public property and defines no behaviour.
 */
package fr.lorveto.econsentement.confirmation

import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationView

class ConfirmationPresenter(
    val view: ConfirmationView
)
