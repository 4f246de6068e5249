/*
 * Builds the beneficiary-addition configuration from the user's transfer beneficiaries and keypass
 * enrolment data. It returns a ConfigurationResult instead of throwing on network errors.
 */
package fr.lorveto.beneficiaries.configuration.repository

import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries

class ConfigurationRepository(
        private val beneficiaryListRepository: BeneficiaryRepository,
        private val keyPassDataRepository: KeypassRepository
) {

    fun fetchConfiguration() = try {
        val beneficiaryInformation = beneficiaryListRepository.loadBeneficiaries()
        ConfigurationResult.Success(
                isStrongAuthenticationEnabled(beneficiaryInformation),
                beneficiaryInformation.hasPhoneNumber,
                beneficiaryInformation.deviceName,
                beneficiaryInformation.firstname,
                beneficiaryInformation.address
        )
    } catch (exception: BnpNetworkException) {
        ConfigurationResult.Failure(exception)
    }

    private fun isStrongAuthenticationEnabled(beneficiaryInformation: UserTransferBeneficiaries): Boolean =
            beneficiaryInformation.isKeyPassEnrolled || isKeypassActive()

    private fun isKeypassActive(): Boolean = try {
        keyPassDataRepository.getData().isUserEnrolled
    } catch (exception: BnpNetworkException) {
        false
    }
}
