package fr.lorveto.android.common.rib.viewmodel

/**
 * What the RIB screen shows; a part of the RIB that the server did not send stays null.
 */
data class RibViewModel(
    val bankCode: String? = null,
    val agencyCode: String? = null,
    val accountNumber: String? = null,
    val ribKey: String? = null,
    val iban: String? = null,
    val bic: String? = null,
    val housingAgency: String? = null,
    val fullRib: String? = null
)
