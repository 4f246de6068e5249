/*
 * Kinds of life insurance support; LifeInsuranceSupport defaults its supportType to FUND.
 */
package fr.lorveto.core.entity.lifeinsurance.synthesis

enum class SupportType {
    FUND,
    OTHER_FUNDS
}
