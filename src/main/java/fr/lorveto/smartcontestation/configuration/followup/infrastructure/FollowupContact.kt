/*
 * Tags a contact value, which may be null, as either an email address or a phone number.
 */
package fr.lorveto.smartcontestation.configuration.followup.infrastructure

sealed class FollowupContact {
    data class Email(val emailAddress: String?) : FollowupContact()
    data class PhoneNumber(val phoneNumber: String?) : FollowupContact()
}
