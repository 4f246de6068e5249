/*
 * Wraps the activity's saveValueFromInputText as a function object, so it can be passed wherever a
 * (TextInput, String) -> Unit callback is expected.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel

class SaveTextInputReference(private val activity: BeneficiaryPrepareModificationActivity) : Function2<BeneficiaryModificationFieldDisplayModel.TextInput, String, Unit> {
    override fun invoke(p1: BeneficiaryModificationFieldDisplayModel.TextInput, p2: String): Unit = activity.saveValueFromInputText(p1, p2)
}
