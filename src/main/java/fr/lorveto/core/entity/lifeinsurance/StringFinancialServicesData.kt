/*
 * Pairs a FinancialServicesType with a plain String value as one FinancialServicesData
 * implementation.
 */
package fr.lorveto.core.entity.lifeinsurance

data class StringFinancialServicesData(
    val type: FinancialServicesType,
    val value: String
) : FinancialServicesData
