/*
 * Outcome of strong authentication validation: a stateless Completed, or a Failure carrying the
 * NetworkException.
 */
package fr.lorveto.beneficiaries.modification.repository

import fr.lorveto.shared.network.exception.NetworkException

sealed class BeneficiaryStrongAuthenticationResult {
    object Completed : BeneficiaryStrongAuthenticationResult()
    data class Failure(val exception: NetworkException) : BeneficiaryStrongAuthenticationResult()
}
