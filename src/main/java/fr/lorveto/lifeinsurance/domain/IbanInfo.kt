/*
 * Splits a bank account identifier into four string parts, the last being the RIB key.
 */
package fr.lorveto.lifeinsurance.domain

data class IbanInfo(
        val bankCode: String,
        val agencyCode: String,
        val accountNumber: String,
        val ribKey: String
)
