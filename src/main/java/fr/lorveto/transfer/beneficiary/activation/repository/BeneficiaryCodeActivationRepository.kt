/*
 * Data access contract for activation. It takes the request and returns a non-null delay, and
 * @Throws only declares NetworkException to Java callers.
 */
package fr.lorveto.transfer.beneficiary.activation.repository

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay

interface BeneficiaryCodeActivationRepository {
    @Throws(NetworkException::class)
    fun requestActivation(
        beneficiaryCodeActivation: BeneficiaryCodeActivation
    ): BeneficiaryActivationDelay
}
