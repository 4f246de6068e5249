package fr.lorveto.bellaren.network.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Thrown when a create OTP response has
 * a code_retour = -4 with an unknown error value.
 */
class GenericOtpException : BnpNetworkException()
