package fr.lorveto.beneficiaries.configuration.domain

/**
 * Holds the list of beneficiaries.
 */
data class BeneficiaryListInformation ( val beneficiaries : List<Beneficiary> )
