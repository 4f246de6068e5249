/*
 * Carries an agency's phone and fax numbers as plain strings for display.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class AgencyNumbersDisplayModel(
        val phoneNumber: String,
        val faxNumber: String
)
