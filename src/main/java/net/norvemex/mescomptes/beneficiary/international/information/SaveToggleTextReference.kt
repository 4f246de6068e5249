/*
 * Function object that forwards a toggle field and its text value to the activity's
 * saveToggleText, so it can be passed wherever a (ToggleField, String) callback is expected.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

class SaveToggleTextReference(private val receiver: AddInternationalBeneficiaryInformationActivity) : (FormField.ToggleField, String) -> Unit {

    override fun invoke(field: FormField.ToggleField, value: String)  {
        callSaveToggleText(field, value)
    }

    fun callSaveToggleText(field : FormField.ToggleField, value : String) {
        receiver.saveToggleText(field, value)
    }

}
