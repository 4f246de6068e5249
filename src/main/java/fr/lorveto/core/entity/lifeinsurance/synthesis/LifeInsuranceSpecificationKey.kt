/*
 * Names the entries a contract specification can carry, each LifeInsuranceSpecification holding
 * one as its key.
 */
package fr.lorveto.core.entity.lifeinsurance.synthesis

/**
 * Reordering constants changes their ordinals and affects exhaustive when expressions.
 */
enum class LifeInsuranceSpecificationKey {
    LABEL,
    TYPE,
    NUMBER,
    OWNER,
    TOTAL_SINCE_ORIGIN,
    TOTAL_NO_BUY,
    TOTAL_OF_YEAR,
    TOTAL_BUY,
    START_DATE,
    END_DATE,
    PLEDGE,
    MANAGEMENT_PROFILE,
    MANAGEMENT_CONTRACT,
    CANCELLATION,
    CO_SUBSCRIPTION,
    GUARANTEED_CAPITAL,
    MONTHLY_EQUIVALENT,
    CONTINGENCY_CONTRACT
}
