package fr.lorveto.core.checkscan

/**
 * Represents an eligible account.
 *
 * @property iban Full International Bank Account Number in plaintext, may be null
 * @property ibanCrypte Encrypted IBAN
 * @property anonymousRib Anonymized RIB (Relevé d'Identité Bancaire / bank identity statement)
 * @property accountLabel Human-readable account label
 * @property isEligible Account eligibility status
 * @property familyId Family identifier of the account
 */
data class EligibleAccount(
    val iban: String?,
    val ibanCrypte: String,
    val anonymousRib: String,
    val accountLabel: String,
    val isEligible: Boolean,
    val familyId: Int
)
