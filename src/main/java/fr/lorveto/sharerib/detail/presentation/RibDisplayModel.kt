/*
 * Flat view of a RIB's display fields. Every field defaults to null, so a mapper fills only the
 * fields it has data for.
 */
package fr.lorveto.sharerib.detail.presentation

data class RibDisplayModel(
    val bankCode: String? = null,
    val agencyCode: String? = null,
    val accountNumber: String? = null,
    val ribKey: String? = null,
    val iban: String? = null,
    val bicNumber: String? = null,
    val housingAgency: String? = null,
    val accountOwnerName: String? = null,
    val fullRib: String? = null,
)
