/*
 * Holds the bank, agency, account number, label, key and full RIB text.
 */
package fr.lorveto.sharerib.detail.domain

data class RibInfo(
    val bankCode: String,
    val agencyCode: String,
    val accountNumber: String,
    val accountLabel: String,
    val ribKey: String,
    val fullRib: String
)
