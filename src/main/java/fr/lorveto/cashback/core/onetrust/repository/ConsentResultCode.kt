/*
 * Consent statuses as read from the status field of a consent entry.
 */
package fr.lorveto.cashback.core.onetrust.repository

enum class ConsentResultCode(private val result: String) {
    CONSENT("CONSENT"),
    PENDING_CONSENT("PENDING_CONSENT"),
    DELETED_CONSENT("DELETED_CONSENT")
}
