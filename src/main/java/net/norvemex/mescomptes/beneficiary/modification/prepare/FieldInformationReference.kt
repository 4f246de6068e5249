/*
 * Exposes the activity's showInformationFromFieldSelected as a function that takes two strings, a
 * title and a message.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class FieldInformationReference(receiver: BeneficiaryPrepareModificationActivity) :
    FunctionReferenceImpl(2, receiver, BeneficiaryPrepareModificationActivity::class.java,
            "showInformationFromFieldSelected", "showInformationFromFieldSelected(Ljava/lang/String;Ljava/lang/String;)V", 0), Function2<String, String, Unit> {
    /**
     * Passes both strings, in the same order, to forwardShowInformationDialog on the activity held
     * as the receiver, which the constructor fixes to that type.
     */
    override fun invoke(title: String, message: String) {
        BeneficiaryPrepareModificationActivity.forwardShowInformationDialog(receiver as BeneficiaryPrepareModificationActivity, title, message)
    }

}
