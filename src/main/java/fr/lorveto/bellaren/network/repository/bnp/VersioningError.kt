/*
 * Defines the BnpNetworkException types raised for versioning failures, each with a fixed error
 * code from 88881 to 88884 and a message. The exception message joins both as "code: message".
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class VersioningError(
        val errorCode: Int,
        val errorMessage: String) : BnpNetworkException("$errorCode: $errorMessage") {

    class TimeoutError :
            VersioningError(
                    errorCode = 88881,
                    errorMessage = "versioning AEM hors délai"
            )

    /**
     * The HTTP code is kept as a field and also put into the message, so HttpError(404) gives
     * "88882: versioning AEM HTTP 404".
     */
    class HttpError(
            val httpCode: Int) :
            VersioningError(
                    errorCode = 88882,
                    errorMessage = "versioning AEM HTTP $httpCode"
            )

    class ParsingError :
            VersioningError(
                    errorCode = 88883,
                    errorMessage = "versioning AEM parsing error"
            )

    class InformationError(
            val errorInformation: String) :
            VersioningError(
                    errorCode = 88884,
                    errorMessage = "versioning AEM: $errorInformation"
            )
}
