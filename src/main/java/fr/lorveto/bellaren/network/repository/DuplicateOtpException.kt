/*
 * Argument-free BnpNetworkException thrown by OtpErrorCheckRepository for error code 409014.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class DuplicateOtpException : BnpNetworkException()
