/*
 * Holds one life-insurance movement as an immutable data class whose equality compares all sixteen
 * fields. BigDecimal keeps amounts exact, and the effect date, signature date, amounts, cost rate,
 * id and periodicity may be null.
 */
package fr.lorveto.core.entity.lifeinsurance.movement

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class LifeInsuranceMovement(
    val effectDate: LocalDate?,
    val entryDate: LocalDate,
    val status: String,
    val label: String,
    val netAmount: BigDecimal?,
    val id: String?,
    val typeCode: Int,
    val order: Int,
    val canal: String,
    val signatureDate: LocalDate?,
    val grossAmount: BigDecimal?,
    val costRate: BigDecimal?,
    val periodicity: String?,
    val hasDetail: Boolean,
    val hasSupports: Boolean,
    val hasTaxation: Boolean
)
