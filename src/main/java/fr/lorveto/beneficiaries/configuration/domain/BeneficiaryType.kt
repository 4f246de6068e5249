/*
 * The two beneficiary types a beneficiary can have: SEPA or INTER.
 */
package fr.lorveto.beneficiaries.configuration.domain

/**
 * Beneficiary type
 */
enum class BeneficiaryType {
    SEPA,INTER
}
