/*
 * Receives an agency's phone numbers once a schedule load succeeds.
 */
package fr.lorveto.atmfinder.agency.interactor

import fr.lorveto.atmfinder.agency.domain.AgencyPhoneNumbers

interface AgencyPhoneNumbersPresenter {
    fun showPhoneNumbers(phoneNumbers: AgencyPhoneNumbers)
}
