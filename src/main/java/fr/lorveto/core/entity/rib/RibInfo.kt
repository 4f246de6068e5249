/*
 * Holds the bank, agency, account and key parts of a RIB as non-null strings.
 */
package fr.lorveto.core.entity.rib

data class RibInfo (
    val bankCode: String,
    val agencyCode: String,
    val accountNumber: String,
    val ribKey: String
)
