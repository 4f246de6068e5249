package fr.lorveto.shared.repository.phonenumber

/**
 * Thrown when the activation procedure failed.
 */
class PhoneNumberActivationException(cause: Throwable?) : Throwable(cause)
