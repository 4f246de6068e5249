/*
 * Sends a password change request built from a PasswordChangeConfiguration and returns the
 * resulting PasswordChangeResponse, or throws BnpNetworkException.
 */
package fr.lorveto.core.repository

import fr.lorveto.authentication.entity.password.PasswordChangeConfiguration
import fr.lorveto.authentication.entity.password.PasswordChangeResponse
import fr.lorveto.shared.network.exception.BnpNetworkException

interface PasswordChangeRepository {

    @Throws(BnpNetworkException::class)
    fun requestPasswordChange(passwordChangeConfiguration: PasswordChangeConfiguration): PasswordChangeResponse
}
