/*
 * Summarizes one contract operation: id, type code, effective date and status code are required,
 * while labels and amounts may be null.
 */
package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class LifeInsuranceOperationsContract(
    val id: String,
    val typeLabel: String?,
    val typeCode: ArbitrationCode,
    val effectiveDate: LocalDate,
    val grossAmount: BigDecimal?,
    val netAmount: BigDecimal?,
    val statusLabel: String?,
    val statusCode: ValidationStatus
)
