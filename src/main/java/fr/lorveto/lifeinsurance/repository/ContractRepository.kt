/*
 * Loads one contract's details by id through the shared DataRepository and converts the JSON into
 * a ContractDetailsSuccess. Dates are parsed from dash-separated strings, the risk profile status
 * is mapped from a one-letter code, and fund profits are summed into one total. The private
 * mappers are called only from transformResponse. A BnpNetworkException from load becomes a
 * ContractDetailsFailure. The cache key joins the risk profile endpoint key and the contract id.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.ProfileStatus
import fr.lorveto.lifeinsurance.domain.RiskProfile
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

class ContractRepository(dataSource: DataSource<String, JsonClientContractResponse>,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter,
                         private val dateFormatter: DateFormatter) : DataRepository<String, JsonClientContractResponse, ContractDetailsResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is turned into ContractDetailsFailure; any other exception from
     * load propagates to the caller.
     */
    fun loadContract(contractId: String): ContractDetailsResult {
        return try {
            super.load(contractId)
        } catch (exception: BnpNetworkException) {
            ContractDetailsResult.ContractDetailsFailure()
        }
    }

    /**
     * Optional JSON parts such as product, amounts, managementMode, managementMandate or the dates
     * leave their fields null when absent. lastValuation and its date are copied both at the top
     * level and inside amountsResponse, so the two must stay in step.
     */
    override fun transformResponse(response: JsonClientContractResponse): ContractDetailsResult {
        return ContractDetailsResult.ContractDetailsSuccess(
                contractId = response.contract.id,
                contractCategory = response.contract.category,
                contractProductLabel = response.contract.product?.label,
                lastValuation = response.contract.amounts?.lastValuation,
                lastValuationDate = response.contract.amounts?.lastValuationDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                riskProfile = mapRiskProfile(response.contract.riskProfile),
                managementModeLabel = response.contract.managementMode?.label,
                managementMandateCategory = response.contract.managementMandate?.category,
                effectiveDate = response.contract.effectiveDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                termDate = response.contract.termDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                portfolioFundsSum = totalEstimatedProfits(response.contract.portfolio),
                beneficiaryResponse = mapBeneficiaryClause(response.contract.beneficiaryClause),
                amountsResponse = mapAmounts(response.contract.amounts),
                contractMarket = response.contract.market
        )
    }

    /**
     * Returns null when either the portfolio or its fund list is null, and zero for an empty list.
     * Example: funds with 10.50 and 2.25 give 0 + 10.50 + 2.25 = 12.75.
     */
    private fun totalEstimatedProfits(portfolio: JsonPortfolioResponse?): BigDecimal? {
        return portfolio?.funds?.fold(0.toBigDecimal()) { sum, item ->
            sum.add(item.estimatedProfits)
        }
    }

    /**
     * A null amounts block yields null. Only lastValuationDate is converted, and the money values
     * are passed through unchanged.
     */
    private fun mapAmounts(jsonAmounts: JsonAmountsResponse?): AmountsResponse? {
        return jsonAmounts?.run {
            AmountsResponse(
                    lastValuation = lastValuation,
                    lastValuationDate = lastValuationDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                    currentYearPaymentsAmount = currentYearPaymentsAmount,
                    totalPaymentsAmount = totalPaymentsAmount,
                    netTotalRefundAmount = netTotalRefundAmount
            )
        }
    }

    /**
     * status.code is read without a null check on status. A missing value leaves both labelRisk
     * and scoreRisk null, and a missing updateDate leaves it null.
     */
    private fun mapRiskProfile(jsonRiskProfileResponse: JsonRiskProfileResponse): RiskProfile {
        return RiskProfile(
                statusCode = mapStatusCode(jsonRiskProfileResponse.status.code),
                updateDate = jsonRiskProfileResponse.updateDate?.run(dateFormatter::parseDashSeparatedDate),
                labelRisk = jsonRiskProfileResponse.value?.label,
                scoreRisk = jsonRiskProfileResponse.value?.score
        )
    }

    /**
     * "S" and "E" both map to PARTIALLY_VALIDATED, and a single space means FILL. Null or any
     * unlisted code falls to REFUSED, so a new server code is treated as refused until it is added
     * here.
     */
    private fun mapStatusCode(codeStatus: String?): ProfileStatus {
        return when (codeStatus) {
            "V" -> ProfileStatus.COMPLETED_VALIDATED
            "S" -> ProfileStatus.PARTIALLY_VALIDATED
            "E" -> ProfileStatus.PARTIALLY_VALIDATED
            "R" -> ProfileStatus.EXPIRED
            " " -> ProfileStatus.FILL
            else -> ProfileStatus.REFUSED
        }
    }

    /**
     * Example: contract id "123" gives the endpoint's key, then "_", then "123".
     */
    override fun buildCacheKey(param: String): String = ServiceEndpoint.API_ASV_PROFILRISQUE.key + "_" + param

    /**
     * Always returns an object; a null clause gives one with both type and label null.
     */
    private fun mapBeneficiaryClause(beneficiaryClause: JsonBeneficiaryClauseResponse?): BeneficiaryResponse {
        return BeneficiaryResponse(
                type = beneficiaryClause?.type,
                label = beneficiaryClause?.label
        )
    }
}
