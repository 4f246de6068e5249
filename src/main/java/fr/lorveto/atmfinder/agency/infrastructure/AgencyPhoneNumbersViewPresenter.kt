/*
 * Receives an agency's phone numbers and hands the view a display model holding the phone and fax
 * numbers.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.displaymodel.AgencyNumbersDisplayModel
import fr.lorveto.atmfinder.agency.domain.AgencyPhoneNumbers
import fr.lorveto.atmfinder.agency.interactor.AgencyPhoneNumbersPresenter
import fr.lorveto.atmfinder.agency.view.AgencyView

class AgencyPhoneNumbersViewPresenter(val view: AgencyView) : AgencyPhoneNumbersPresenter {

    override fun showPhoneNumbers(phoneNumbers: AgencyPhoneNumbers) {
        view.showAgency(toPhoneNumbersDisplayModel(phoneNumbers))
    }

    /**
     * Copies phone then fax positionally, so the argument order must match the display model's
     * constructor.
     */
    fun toPhoneNumbersDisplayModel(phoneNumbers: AgencyPhoneNumbers): AgencyNumbersDisplayModel {
        return AgencyNumbersDisplayModel(phoneNumbers.phoneNumber, phoneNumbers.faxNumber)
    }
}
