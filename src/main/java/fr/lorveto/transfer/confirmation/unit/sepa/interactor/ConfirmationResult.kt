/*
 * Outcome of building confirmation email data: Success carries the configuration, and Empty means
 * an account lookup failed.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

import fr.lorveto.transfer.confirmation.domain.EmailSepaConfiguration

sealed class ConfirmationResult {
    data class Success(val configuration : EmailSepaConfiguration) : ConfirmationResult()
    object Empty : ConfirmationResult()
}
