package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

/**
 * A function object over (ToggleField, String) that forwards each call to the activity's
 * saveToggleText with the same arguments.
 */
class SaveToggleTextReference(private val receiver: AddInternationalBeneficiaryInformationActivity) : (FormField.ToggleField, String) -> Unit {

    override fun invoke(p0: FormField.ToggleField, p1: String)  {
        callSaveToggleText(p0, p1)
    }

    fun callSaveToggleText(p0 : FormField.ToggleField, p1 : String) {
        receiver.saveToggleText(p0, p1)
    }

}
