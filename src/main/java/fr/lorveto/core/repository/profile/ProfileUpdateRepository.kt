/*
 * Contract for updating the mail, schooling and family-case fields, plus a stop operation.
 */
package fr.lorveto.core.repository.profile

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ProfileUpdateRepository {
    @Throws(BnpNetworkException::class)
    fun updateProfile(newMail: String, newSchooling: String, newFamilyCase: String)
    fun stop()
}
