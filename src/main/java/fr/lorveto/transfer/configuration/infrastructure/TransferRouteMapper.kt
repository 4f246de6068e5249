/*
 * Turns the repository's ForeignTransferResult into the TransferResult exposed to callers,
 * resolving a display label for each payment rule on the way. mapRoute makes one repository
 * request per call, passes a Failure's exception through unchanged and maps Idle to
 * NotForeignTransfer.
 */
package fr.lorveto.transfer.configuration.infrastructure

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository

class TransferRouteMapper(
    private val transferRouteRepository: TransferRouteRepository,
    private val gmtDataLabelRepository: GmtDataLabelRepository,
    private val transferRouteBuilder: AdditionalDataMapper
) {
    /**
     * Looks up the label by the rule's fieldName and hands both label and rule to the
     * additional-data mapper, giving one AdditionalDataField per rule.
     */
    private fun mapBasicRule(rule: JsonBasicRulesResponse): AdditionalDataField {
        val label = gmtDataLabelRepository.findLabel(rule.fieldName)
        return transferRouteBuilder.mapAdditionalData(label, rule)
    }

    /**
     * A null rule list becomes an empty list, so additionalData and beneficiaryAdditionalData are
     * never null; rules keep their order.
     */
    fun mapRoute(
        param: TransferRouteConfigurationBase
    ): TransferResult =
        when (val result = transferRouteRepository.requestTransferRoute(param)) {
            is ForeignTransferResult.ForeignTransfer -> TransferResult.ForeignTransfer(
                debitAmount = result.debitAmount,
                creditAmount = result.creditAmount,
                creditCurrency = result.creditCurrency,
                exchangeRate = result.exchangeRate,
                additionalData = result.basicRules?.map { mapBasicRule(it) }.orEmpty(),
                fees = result.fees,
                routeCode = result.routeCode,
                isCountryCurrency = result.isCountryCurrency,
                beneficiaryAdditionalData = result.beneficiaryBasicRules?.map { tr -> mapBasicRule(tr) }.orEmpty()
            )
            is ForeignTransferResult.Idle -> TransferResult.NotForeignTransfer
            is ForeignTransferResult.Failure -> TransferResult.Failure(result.exception)
        }
}
