/*
 * Domain consent statuses, each mapped from the matching ConsentResultCode by the repository.
 */
package fr.lorveto.cashback.core.onetrust.domain

enum class ConsentStatus {
    CONSENT, PENDING_CONSENT, DELETED_CONSENT
}
