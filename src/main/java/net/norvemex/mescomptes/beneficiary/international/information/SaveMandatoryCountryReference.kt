/*
 * Function object that forwards a country field and its position to the activity's
 * saveMandatoryCountry, so it can be passed wherever a (CountryField, Int) callback is expected.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

class SaveMandatoryCountryReference(private val receiver: AddInternationalBeneficiaryInformationActivity) : (FormField.CountryField, Int) -> Unit {

    override fun invoke(field: FormField.CountryField, position: Int)  {
        callSaveMandatoryCountry(field, position)
    }

    fun callSaveMandatoryCountry(field : FormField.CountryField, position : Int) {
        receiver.saveMandatoryCountry(field, position)
    }

}
