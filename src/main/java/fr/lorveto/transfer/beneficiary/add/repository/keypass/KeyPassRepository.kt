package fr.lorveto.transfer.beneficiary.add.repository.keypass

import fr.lorveto.shared.network.exception.NetworkServiceException
import fr.lorveto.transfer.beneficiary.add.domain.BeneficiaryActivationKeypassVerification
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation

interface KeyPassRepository {
  /**
   * Implementations report service failures as NetworkServiceException.
   */
  @Throws(NetworkServiceException::class)
  fun verifyBeneficiary(
    beneficiaryActivation: BeneficiaryActivation
  ): BeneficiaryActivationKeypassVerification
}
