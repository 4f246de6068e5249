/*
 * Implements FinancialServicesData as a BigDecimal value tagged by a FinancialServicesType.
 */
package fr.lorveto.core.entity.lifeinsurance

import java.math.BigDecimal

data class AmountFinancialServicesData(
    val type: FinancialServicesType,
    val value: BigDecimal
) : FinancialServicesData
