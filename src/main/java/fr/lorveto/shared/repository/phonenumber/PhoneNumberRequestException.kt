package fr.lorveto.shared.repository.phonenumber

/**
 * Thrown when the request number procedure failed.
 */
class PhoneNumberRequestException(cause: Throwable?) : Throwable(cause)
