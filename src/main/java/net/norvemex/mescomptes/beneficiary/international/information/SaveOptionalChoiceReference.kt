/*
 * Function object that forwards a choice field and its position to the activity's
 * saveOptionalChoice, so it can be passed wherever a (ChoiceField, Int) callback is expected.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

class SaveOptionalChoiceReference(private val receiver: AddInternationalBeneficiaryInformationActivity) : (FormField.ChoiceField, Int) -> Unit {

    override fun invoke(field: FormField.ChoiceField, position: Int)  {
        callSaveOptionalChoice(field, position)
    }

    fun callSaveOptionalChoice(field : FormField.ChoiceField, position : Int) {
        receiver.saveOptionalChoice(field, position)
    }

}
