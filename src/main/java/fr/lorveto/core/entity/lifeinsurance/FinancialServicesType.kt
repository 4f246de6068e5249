/*
 * Tags which financial services datum an AmountFinancialServicesData value holds.
 */
package fr.lorveto.core.entity.lifeinsurance

enum class FinancialServicesType {
    LABEL,
    SETUP_DATE,
    LAST_MEDIATION_DATE,
    NEXT_MEDIATION_DATE,
    MEDIATION_RATE,
    PERIODICITY,
    MEDIATION_AMOUNT,
    FUNDED_AMOUNT_TO_KEEP
}
