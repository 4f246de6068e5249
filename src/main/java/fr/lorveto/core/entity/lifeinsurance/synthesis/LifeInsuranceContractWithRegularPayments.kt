/*
 * Wraps a contract with a payment amount and periodicity kept beside it.
 */
package fr.lorveto.core.entity.lifeinsurance.synthesis

import java.math.BigDecimal

data class LifeInsuranceContractWithRegularPayments(
        val lifeInsuranceContract: LifeInsuranceContract,
        val amount: BigDecimal,
        val periodicity: String
)
