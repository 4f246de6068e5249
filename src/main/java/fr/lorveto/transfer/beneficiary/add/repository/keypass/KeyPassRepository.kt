/*
 * Contract for checking a beneficiary activation against its KeyPass transaction. A single
 * blocking call returns the verification result and declares NetworkException on failure.
 */
package fr.lorveto.transfer.beneficiary.add.repository.keypass

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.beneficiary.add.domain.BeneficiaryActivationKeypassVerification
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation

interface KeyPassRepository {
  /**
   * Implementations report service failures as ServiceException.
   */
  @Throws(NetworkException::class)
  fun verifyBeneficiary(
    beneficiaryActivation: BeneficiaryActivation
  ): BeneficiaryActivationKeypassVerification
}
