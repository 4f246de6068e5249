/*
 * One distribution option: code, label, optional special arrangement code and a BigDecimal amount
 * range.
 */
package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal

data class LifeInsuranceContractDistribution(
        val code: String,
        val label: String,
        val specialArrangementCode: String?,
        val minimumAmount: BigDecimal,
        val maximumAmount: BigDecimal
)
