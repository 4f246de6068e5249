package fr.lorveto.shared.repository.phonenumber

import fr.lorveto.shared.entity.phonenumber.PhoneActivationInfo
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Failure surfaces as NetworkException rather than returning a failed info object.
 */
interface PhoneNumberActivationRepository {
    /**
     * Activate the number, with the given activation code.
     */
    @Throws(NetworkException::class)
    fun activate(activationCode: String): PhoneActivationInfo
}
