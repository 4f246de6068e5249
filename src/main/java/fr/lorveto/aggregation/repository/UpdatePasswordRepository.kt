/*
 * Contract updating a password; it declares UpdatePasswordException apart from its parent
 * BnpNetworkException so that callers can handle it separately.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface UpdatePasswordRepository {
    @Throws(UpdatePasswordException::class, BnpNetworkException::class)
    fun updatePassword(configuration: UpdatePasswordConfiguration)
}
