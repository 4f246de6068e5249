/*
 * Declares the five screen outcomes the presenter can show once strong-authentication polling
 * ends.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface StrongAuthenticationView {

    fun showError(error: ErrorDisplayModel)

    fun showTimeout()

    fun showSuccess()

    fun showBlocked()

    fun showCancelled()

}
