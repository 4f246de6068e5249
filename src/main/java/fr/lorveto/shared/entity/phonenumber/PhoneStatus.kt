/*
 * Enumerates the eight phone states used by PhoneNumberInfo and PhoneActivationInfo.
 */
package fr.lorveto.shared.entity.phonenumber

enum class PhoneStatus {
    TO_UPDATE,
    PENDING,
    UPDATED,
    BLOCKED,
    NOT_ACTIVE,
    NOT_CONFIRMED,
    PENDING_ACTIVATION,
    BLOCKED_WHEN_UPDATED;
}
