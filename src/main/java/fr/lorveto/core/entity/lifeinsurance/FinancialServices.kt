/*
 * Groups financial services entries, an optional originalUc string and a TargetSupport list.
 */
package fr.lorveto.core.entity.lifeinsurance

data class FinancialServices(
    val financialServicesDatas: List<FinancialServicesData>,
    val originalUc: String?,
    val targetSupports: List<TargetSupport>
)
