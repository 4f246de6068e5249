/*
 * Represents a client profile fetch: success wraps the parsed ClientInformation, while failure is
 * a single shared instance returned on network exceptions.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.ClientInformation

sealed class ClientInformationResult {
    data class ClientInformationSuccess(val clientInformation: ClientInformation) : ClientInformationResult()

    class ClientInformationFailure : ClientInformationResult() {
        companion object {
            val instance = ClientInformationFailure()
        }
    }
}
