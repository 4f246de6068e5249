package fr.lorveto.core.checkscan

/**
 * Represents an eligible account as returned by [EligibleAccountSource].
 *
 * @property iban Full International Bank Account Number in plaintext, may be null
 * @property ibanCrypte Encrypted IBAN
 * @property ibanChiffre Ciphered IBAN, may be null
 * @property ibanAnonymise Anonymized IBAN, may be null
 */
data class PartialEligibleAccount(
    val iban: String?,
    val ibanCrypte: String,
    val ibanChiffre: String?,
    val ibanAnonymise: String?
) {
    /** Same value as [ibanCrypte]. */
    val ibanCrypteAlias: String get() = ibanCrypte
}
