/*
 * Exposes the activity's saveValueFromInputText as a function that takes a text input and its new
 * string.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class TextInputSaveReference(receiver: BeneficiaryPrepareModificationActivity) :
    FunctionReferenceImpl(2, receiver, BeneficiaryPrepareModificationActivity::class.java,
            "saveValueFromInputText", "saveValueFromInputText(Lfr/lorveto/beneficiaries/modification/infrastructure/prepare/BeneficiaryModificationFieldDisplayModel\$TextInput;Ljava/lang/String;)V", 0), Function2<BeneficiaryModificationFieldDisplayModel.TextInput, String, Unit> {
    /**
     * Casts the receiver back to the activity and forwards input and text unchanged to
     * forwardSaveInputText.
     */
    override fun invoke(input: BeneficiaryModificationFieldDisplayModel.TextInput, text: String) {
        BeneficiaryPrepareModificationActivity.forwardSaveInputText(receiver as BeneficiaryPrepareModificationActivity, input, text)
    }

}
