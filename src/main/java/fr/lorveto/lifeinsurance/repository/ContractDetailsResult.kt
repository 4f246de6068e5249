/*
 * Models a contract details fetch as either a success carrying the contract fields or a shared
 * failure instance.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.RiskProfile
import org.threeten.bp.LocalDate
import java.math.BigDecimal

sealed class ContractDetailsResult {
    /**
     * Every field except riskProfile is nullable, so consumers must handle absent identifiers,
     * amounts and dates; amounts use BigDecimal and dates use the ThreeTen LocalDate.
     */
    data class ContractDetailsSuccess(
            val contractId: String?,
            val contractCategory: String?,
            val contractProductLabel: String?,
            val lastValuation: BigDecimal?,
            val lastValuationDate: LocalDate?,
            val riskProfile: RiskProfile,
            val managementModeLabel: String?,
            val managementMandateCategory: String?,
            val effectiveDate: LocalDate?,
            val termDate: LocalDate?,
            val portfolioFundsSum: BigDecimal?,
            val beneficiaryResponse: BeneficiaryResponse?,
            val amountsResponse: AmountsResponse?,
            val contractMarket: String?
    ) : ContractDetailsResult()

    class ContractDetailsFailure : ContractDetailsResult() {
        companion object {
            val instance = ContractDetailsFailure()
        }
    }
}
