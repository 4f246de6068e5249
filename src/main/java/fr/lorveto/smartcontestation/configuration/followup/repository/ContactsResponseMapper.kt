/*
 * Converts a successful contacts response into the domain profile contact, building each contact
 * method only when its id is present.
 */
package fr.lorveto.smartcontestation.configuration.followup.repository

import fr.lorveto.smartcontestation.common.domain.ContactMethod
import fr.lorveto.smartcontestation.common.domain.SmartContestationUserProfileContact as UserProfileContact

class ContactsResponseMapper {

    fun toUserContact(jsonInput:JsonSmartContestationContactsResponse.Success) =
        UserProfileContact(
            defaultEmail = jsonInput.mailId?.let { ContactMethod.EmailContact(it, jsonInput.maskedMail!!) },
            defaultPhoneNumber = jsonInput.phoneNumberId?.let { ContactMethod.PhoneNumberContact(it, jsonInput.maskedPhoneNumber!!) },
        )

}
