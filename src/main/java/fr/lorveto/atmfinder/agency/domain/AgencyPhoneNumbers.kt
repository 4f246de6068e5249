/*
 * Holds an agency's phone and fax numbers as plain strings.
 */
package fr.lorveto.atmfinder.agency.domain

data class AgencyPhoneNumbers(
    val phoneNumber: String,
    val faxNumber: String
)
