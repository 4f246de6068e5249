package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

/**
 * A function object over (CountryField, Int) that forwards each call to the activity's
 * saveMandatoryCountry with the same arguments.
 */
class SaveMandatoryCountryReference(private val receiver: AddInternationalBeneficiaryInformationActivity) : (FormField.CountryField, Int) -> Unit {

    override fun invoke(p0: FormField.CountryField, p1: Int)  {
        callSaveMandatoryCountry(p0, p1)
    }

    fun callSaveMandatoryCountry(p0 : FormField.CountryField, p1 : Int) {
        receiver.saveMandatoryCountry(p0, p1)
    }

}
