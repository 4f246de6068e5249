/*
 * A way to reach the customer, by phone or by email. The id may be null.
 */
package fr.lorveto.smartcontestation.common.domain

sealed class ContactMethod {
    data class PhoneNumberContact(val id: String?, val phoneNumber: String) : ContactMethod()
    data class EmailContact(val id: String?, val emailAddress: String) : ContactMethod()
}
