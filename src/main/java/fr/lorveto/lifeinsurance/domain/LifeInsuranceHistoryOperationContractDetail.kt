/*
 * Holds the detail of one history operation on a life insurance contract; every field is nullable,
 * so any value may be absent.
 */
package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class LifeInsuranceHistoryOperationContractDetail(
    val typeLabel: String?,
    val statusLabel: String?,
    val effectiveDate: LocalDate?,
    val entryDate: LocalDate?,
    val grossAmount: BigDecimal?,
    val netAmount: BigDecimal?,
    val feesRate: Double?,
    val periodicity: Periodicity?,
    val iban: IbanInfo?
)
