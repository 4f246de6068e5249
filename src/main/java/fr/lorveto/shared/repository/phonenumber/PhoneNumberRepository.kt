package fr.lorveto.shared.repository.phonenumber

import fr.lorveto.shared.entity.phonenumber.PhoneCode

/**
 * Takes no arguments and declares no checked exception.
 */
interface PhoneNumberRepository {
    /**
     * Gets phone numbers.
     *
     * @return the phone numbers.
     */
    fun getPhoneNumbers(): List<PhoneCode>
}
