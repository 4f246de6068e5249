package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

/**
 * A function object over (ChoiceField, Int) that forwards each call to the activity's
 * saveOptionalChoice with the same arguments.
 */
class SaveOptionalChoiceReference(private val receiver: AddInternationalBeneficiaryInformationActivity) : (FormField.ChoiceField, Int) -> Unit {

    override fun invoke(p0: FormField.ChoiceField, p1: Int)  {
        callSaveOptionalChoice(p0, p1)
    }

    fun callSaveOptionalChoice(p0 : FormField.ChoiceField, p1 : Int) {
        receiver.saveOptionalChoice(p0, p1)
    }

}
