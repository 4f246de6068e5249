/*
 * Turns the activity's selectValueFromDropdownList into a three-argument function that takes a
 * dropdown input, an index and a Boolean, bound to one activity instance.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class DropdownSelectionReference(receiver: BeneficiaryPrepareModificationActivity) :
    FunctionReferenceImpl(3, receiver, BeneficiaryPrepareModificationActivity::class.java,
            "selectValueFromDropdownList", "selectValueFromDropdownList(Lfr/lorveto/beneficiaries/modification/infrastructure/prepare/BeneficiaryModificationFieldDisplayModel\$DropdownListInput;IZ)V", 0), Function3<BeneficiaryModificationFieldDisplayModel.DropdownListInput, Int, Boolean, Unit> {
    /**
     * Casts the stored receiver back to the activity and passes input, index and checked unchanged
     * to forwardSelectDropdownValue.
     */
    override fun invoke(input: BeneficiaryModificationFieldDisplayModel.DropdownListInput, index: Int, checked: Boolean) {
        BeneficiaryPrepareModificationActivity.forwardSelectDropdownValue(receiver as BeneficiaryPrepareModificationActivity, input, index, checked)
    }

}
