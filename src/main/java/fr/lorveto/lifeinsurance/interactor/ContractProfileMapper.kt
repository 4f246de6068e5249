/*
 * Builds a flat map of contract and client details, keyed by InformationField, for one contract.
 * buildContractProfile loads the contract first and fetches the client profile only on success,
 * then merges the maps built by the two private mappers. If either load fails, the result is null.
 * Each mapper adds a key only when the source value is non-null, so missing data shows up as an
 * absent key rather than a null value.
 */
package fr.lorveto.lifeinsurance.interactor

import fr.lorveto.lifeinsurance.domain.InformationField
import fr.lorveto.lifeinsurance.domain.ManagementCode
import fr.lorveto.lifeinsurance.repository.ClientInformationResult
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository
import fr.lorveto.lifeinsurance.repository.ContractDetailsResult
import fr.lorveto.lifeinsurance.repository.ContractRepository

class ContractProfileMapper(
    private val clientContractRepository: ContractRepository,
    private val clientInformationRepository: ClientProfileRepository,
) {

    /**
     * Map.plus lets the right-hand map win, so a key present in both maps would take the client
     * value; the keys the two mappers write do not overlap.
     */
    fun buildContractProfile(contractId: String): Map<InformationField, Any>? =
        when (val contractResponse = clientContractRepository.loadContract(contractId)) {
            is ContractDetailsResult.ContractDetailsSuccess -> {
                // Reached only after the contract load succeeded, so a failed contract load never
                // triggers the profile fetch.
                when (val firstResponse = clientInformationRepository.fetchProfile()) {
                    is ClientInformationResult.ClientInformationSuccess -> {
                        val clientProfileResponseDto = firstResponse
                        val contractDetailsResponseDto = contractResponse
                        val lifeInsuranceContractCleanedResponseDtoId =
                            contractDetailsResponseDto

                        (mapContractResponse(
                            lifeInsuranceContractCleanedResponseDtoId,
                        ) + mapClientResponse(clientProfileResponseDto))
                    }

                    is ClientInformationResult.ClientInformationFailure -> null
                }
            }

            is ContractDetailsResult.ContractDetailsFailure -> null
        }

    /**
     * Copies the optional contract fields into the map; each value keeps its source type, which is
     * why the map is typed Any.
     */
    private fun mapContractResponse(
        response: ContractDetailsResult.ContractDetailsSuccess,
    ): Map<InformationField, Any> =
        mutableMapOf<InformationField, Any>().apply {

            response.contractProductLabel?.also { put(InformationField.LABEL, it) }

            response.contractCategory?.also { put(InformationField.TYPE, it) }

            response.managementModeLabel?.also { put(InformationField.MANAGEMENT_MODE, it) }

            response.managementMandateCategory?.also {
                put(
                    InformationField.MANAGEMENT_MANDATE,
                    it,
                )
            }

            response.effectiveDate?.also { put(InformationField.START_DATE, it) }

            response.termDate?.also { put(InformationField.END_DATE, it) }

            // Beneficiary and amount fields sit in nested optional objects: when the nested object
            // is null none of its keys are added, and each inner field is still checked on its
            // own.
            response.beneficiaryResponse?.let { beneficiaryResponse ->
                beneficiaryResponse.type?.also { put(InformationField.BENEFICIARY_CLAUSE_TYPE, ManagementCode.fromType(it)) }

                beneficiaryResponse.label?.also { put(InformationField.BENEFICIARY_CLAUSE_NAME, it) }
            }

            response.portfolioFundsSum?.also { put(InformationField.ESTIMATE_PROFILE_FUND, it) }

            response
                .amountsResponse?.let { amountsResponseDto ->
                    amountsResponseDto.lastValuation?.also {
                        put(
                            InformationField.LAST_UNIT_VALUATION,
                            it,
                        )
                    }

                    amountsResponseDto.lastValuationDate?.also {
                        put(
                            InformationField.LAST_VALUATION_DATE,
                            it,
                        )
                    }

                    amountsResponseDto.currentYearPaymentsAmount?.also {
                        put(
                            InformationField.CURRENT_PAYMENTS_AMOUNT,
                            it,
                        )
                    }

                    amountsResponseDto.totalPaymentsAmount?.also { put(InformationField.TOTAL_PAYMENTS_AMOUNT, it) }

                    amountsResponseDto.netTotalRefundAmount?.also { put(InformationField.TOTAL_REFUND_AMOUNT, it) }
                }
        }

    /**
     * Adds only the client's last name, name and retirement age; no other client information field
     * reaches the profile map.
     */
    private fun mapClientResponse(
        clientProfileResponse: ClientInformationResult.ClientInformationSuccess,
    ): Map<InformationField, Any> {
        val clientInformation = clientProfileResponse.clientInformation
        return mutableMapOf<InformationField, Any>().apply {
            clientInformation.lastName?.also { put(InformationField.LASTNAME, it) }

            clientInformation.name?.also { put(InformationField.NAME, it) }

            clientInformation.retirementAge?.also { put(InformationField.RETIREMENT_AGE, it) }
        }
    }
}
