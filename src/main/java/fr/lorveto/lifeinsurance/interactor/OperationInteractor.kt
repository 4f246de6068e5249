/*
 * Reads contract operations from OperationRepository and maps them into domain models, either as a
 * summary list for an account or as the detail of one operation. Both methods fetch the full
 * operation list, return null when operations are unavailable, and convert codes through the
 * domain lookups.
 */
package fr.lorveto.lifeinsurance.interactor

import fr.lorveto.lifeinsurance.domain.ArbitrationCode
import fr.lorveto.lifeinsurance.domain.IbanInfo
import fr.lorveto.lifeinsurance.domain.LifeInsuranceHistoryOperationContractDetail
import fr.lorveto.lifeinsurance.domain.LifeInsuranceOperationsContract
import fr.lorveto.lifeinsurance.domain.Periodicity
import fr.lorveto.lifeinsurance.domain.ValidationStatus
import fr.lorveto.lifeinsurance.repository.OperationRepository
import fr.lorveto.lifeinsurance.repository.OperationsResult

class OperationInteractor(
    private val operationRepository: OperationRepository,
) {

    /**
     * Null means the repository reported operations unavailable, whereas a successful fetch with
     * no operations gives an empty list.
     */
    fun listOperations(accountId: String): List<LifeInsuranceOperationsContract>? =
        when (val response = operationRepository.fetchOperations(accountId)) {
            is OperationsResult.Success -> {
                response
                    .contractOperations.map { contractOperation ->
                        LifeInsuranceOperationsContract(
                            id = contractOperation.id,
                            typeLabel = contractOperation.typeLabel,
                            typeCode = ArbitrationCode.fromCode(contractOperation.typeCode),
                            effectiveDate = contractOperation.effectiveDate,
                            grossAmount = contractOperation.grossAmount,
                            netAmount = contractOperation.netAmount,
                            statusLabel = contractOperation.statusLabel,
                            statusCode = ValidationStatus.fromCode(contractOperation.statusCode),
                        )
                    }
            }

            OperationsResult.OperationsUnavailable -> null
        }

    /**
     * Fetches the whole list again and takes the first operation with a matching id; an
     * unavailable list and an unknown id both give null.
     */
    fun findOperation(
        accountNumber: String,
        operationId: String,
    ): LifeInsuranceHistoryOperationContractDetail? {
        return when (val operationsList = operationRepository.fetchOperations(accountNumber)) {
            is OperationsResult.Success -> {
                operationsList.contractOperations.firstOrNull { it.id == operationId }?.let {
                    LifeInsuranceHistoryOperationContractDetail(
                        typeLabel = it.typeLabel,
                        statusLabel = it.statusLabel,
                        effectiveDate = it.effectiveDate,
                        entryDate = it.entryDate,
                        grossAmount = it.grossAmount,
                        netAmount = it.netAmount,
                        feesRate = it.feesRate,
                        periodicity = Periodicity.findByPeriodicity(it.periodicity),
                        iban = parseIban(it.iban),
                    )
                }
            }

            OperationsResult.OperationsUnavailable -> null
        }
    }

    // Skips the country code and check digits, then splits the remaining account parts
    private fun parseIban(iban: String?): IbanInfo? {
        // Only a 27-character value is parsed; any other length, or null, gives null, since
        // null?.length is never 27.
        return if (iban?.length == 27) {
            // Dropping 4 characters leaves 23, cut at indices [0,5), [5,10), [10,21) and [21,23),
            // that is 5, 5, 11 and 2 characters, so every substring stays in range.
            with(iban.substring(4)) {
                IbanInfo(
                    bankCode = substring(0, 5),
                    agencyCode = substring(5, 10),
                    accountNumber = substring(10, 21),
                    ribKey = substring(21, 23),
                )
            }
        } else {
            null
        }
    }
}
