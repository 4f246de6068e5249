/*
 * Contract that updates the phone number using a code and returns a string.
 */
package fr.lorveto.core.repository.profile

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ProfilePhoneRepository {
    @Throws(BnpNetworkException::class)
    fun updatePhone(newPhoneNumber: String, phoneCode: String) : String
}
