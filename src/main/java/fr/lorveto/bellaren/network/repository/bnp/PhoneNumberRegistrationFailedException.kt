package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Thrown when the registration return code is 2: the server rejected the new phone number.
 */
class PhoneNumberRegistrationFailedException : BnpNetworkException()
