/*
 * Translates two-digit status codes into PhoneStatus values.
 */
package fr.lorveto.bellaren.network.transformer

import fr.lorveto.shared.entity.phonenumber.PhoneStatus

class PhoneNumberStatusMapper {

    /**
     * Matching is exact, so null, "1" or "08" all fall back to NOT_ACTIVE, which is the same
     * result as "00".
     */
    fun toPhoneNumberStatus(bnppStatus: String?): PhoneStatus = when (bnppStatus) {
        "00" -> PhoneStatus.NOT_ACTIVE
        "01" -> PhoneStatus.PENDING
        "02" -> PhoneStatus.UPDATED
        "03" -> PhoneStatus.BLOCKED
        "04" -> PhoneStatus.TO_UPDATE
        "05" -> PhoneStatus.NOT_CONFIRMED
        "06" -> PhoneStatus.PENDING_ACTIVATION
        "07" -> PhoneStatus.BLOCKED_WHEN_UPDATED
        else -> PhoneStatus.NOT_ACTIVE
    }

    companion object
}
