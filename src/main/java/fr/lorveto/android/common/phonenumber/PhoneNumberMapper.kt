/*
 * Converts the shared phone number details into the model used when adding a number.
 */
package fr.lorveto.android.common.phonenumber

import fr.lorveto.android.common.phonenumber.adding.AddingPhoneNumber
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo

/**
 * Transforms from one model to another.
 */
class PhoneNumberMapper {

    fun toAddingPhoneNumber(phoneNumberInfo: PhoneNumberInfo): AddingPhoneNumber {
        // The name and address are trimmed. The post code and city are joined with one space but
        // are not trimmed, so "75001" and "Paris" become "75001 Paris".
        return AddingPhoneNumber(
                phoneNumberInfo.userName.trim(),
                phoneNumberInfo.address.trim(),
                phoneNumberInfo.postCode + " " + phoneNumberInfo.city)
    }

}
