/*
 * Describes one contract with its supports and keyed specifications, and can nest another contract
 * of the same type as its updated version.
 */
package fr.lorveto.core.entity.lifeinsurance.synthesis

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class LifeInsuranceContract @JvmOverloads constructor(
        val label: String,
        val date: LocalDate,
        val amount: BigDecimal,
        val supportList: List<LifeInsuranceSupport>,
        val specifications: List<LifeInsuranceSpecification>,
        val isBPF: Boolean = false,
        val isArbitrable: Boolean = true,
        val contractNumber: String,
        val updatedLifeInsuranceContract: LifeInsuranceContract? = null,
        val effectDate: LocalDate? = null,
        val beneficiaryClause: String? = null
)
