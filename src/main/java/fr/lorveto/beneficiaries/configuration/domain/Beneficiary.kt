package fr.lorveto.beneficiaries.configuration.domain

/**
 * Holds information about a beneficiary.
 *
 * @property id beneficiary reference
 * @property name beneficiary name
 * @property type beneficiary type
 * @property iban beneficiary iban
 * @property bic beneficiary bic
 * @property countryCode beneficiary countryCode
 * @property country beneficiary country
 * @property adress beneficiary adress
 * @property bankName beneficiary bank name
 * @property bankAdress beneficiary bank adress
 */
data class Beneficiary (
    val id : String,
    val name : String,
    val type : BeneficiaryType,
    val iban : String,
    val bic : String,
    val countryCode : String,
    val country : String,
    val adress : String,
    val bankName : String,
    val bankAdress : String
)
