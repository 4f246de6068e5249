/*
 * Turns the raw confirmation response into a Success or Failure result, and the return code string
 * alone chooses which. On success the initiate block is copied field by field into the domain
 * object, with amounts and dates converted. On failure the response message is wrapped in a
 * BusinessRuleException tagged with the confirmation endpoint name.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmationAmountDetail as AmountDetail
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmation

class UnitInternationalTransferConfirmationMapper(private val localDateConverter: LocalDateConverter) {

    fun map(response: JsonUnitInternationalTransferConfirmationResponse): UnitInternationalTransferConfirmationResult {
        // A numeric return code means the confirmation succeeded
        val unitInternationalTransferConfirmationResponse = if (response.codeRetourString.matches(Regex("-?\\d+(\\.\\d+)?"))) {
            UnitInternationalTransferConfirmationResult.Success(UnitInternationalTransferConfirmation(
                paymentId = response.data.initiate.paymentId,
                duplicateTransfer = response.data.initiate.duplicateTransfer,
                amountIn = response.data.initiate.montantIn?.let {
                    AmountDetail(
                        amount = it.montant,
                        currency = it.devise
                    )
                },
                amountOut = response.data.initiate.montantOut?.let {
                    AmountDetail(
                        amount = it.montant,
                        currency = it.devise
                    )
                },
                reason = response.data.initiate.motifVirement,
                fees = response.data.initiate.frais,
                transferDate = response.data.initiate.dateVirement?.let { localDateConverter.parse(it) },
                estimatedReceiptDate = response.data.initiate.dateSaisi?.let { localDateConverter.parseDateTime(it)?.toLocalDate() },
                rate = response.data.initiate.taux,
                totalAmount = response.data.initiate.montantTotal,
                feesPercentage = response.data.initiate.pourcentageFrais
            ))
        } else {
            UnitInternationalTransferConfirmationResult.Failure(BusinessRuleException(Integer.MIN_VALUE, response.message, ServiceEndpoint.TRANSFER_CONFIRMATION.name))
        }
        return unitInternationalTransferConfirmationResponse
    }
}
