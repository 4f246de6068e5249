/*
 * Outcome of a configuration fetch: Success holds the two flags that drive screen choice plus
 * contact details, of which only deviceName may be null.
 */
package fr.lorveto.beneficiaries.configuration.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class ConfigurationResult {
    data class Success(
            val isStrongAuthenticationEnabled: Boolean,
            val hasPhoneNumber: Boolean,
            val deviceName: String?,
            val firstName: String,
            val address: String
    ) : ConfigurationResult()

    data class Failure(val exception: BnpNetworkException) : ConfigurationResult()
}
