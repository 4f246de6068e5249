/*
 * Binds the activity's selectValueFromDropdownList as a function of a dropdown input, an index and
 * a checked flag.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class DropdownSelectionWithCheckReference(receiver: BeneficiaryPrepareModificationActivity) :
    FunctionReferenceImpl(3, receiver, BeneficiaryPrepareModificationActivity::class.java,
            "selectValueFromDropdownList", "selectValueFromDropdownList(Lfr/lorveto/beneficiaries/modification/infrastructure/prepare/BeneficiaryModificationFieldDisplayModel\$DropdownListInput;IZ)V", 0), Function3<BeneficiaryModificationFieldDisplayModel.DropdownListInput, Int, Boolean, Unit> {
    /**
     * Forwards all three arguments as given to forwardSelectDropdownValue on the receiver cast
     * back to the activity.
     */
    override fun invoke(input: BeneficiaryModificationFieldDisplayModel.DropdownListInput, index: Int, checked: Boolean) {
        BeneficiaryPrepareModificationActivity.forwardSelectDropdownValue(receiver as BeneficiaryPrepareModificationActivity, input, index, checked)
    }

}
