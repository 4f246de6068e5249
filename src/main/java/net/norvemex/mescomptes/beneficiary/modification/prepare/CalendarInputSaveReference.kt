/*
 * Wraps a bound reference to the activity's saveValueFromInputCalendar as a two-argument function
 * that takes a calendar input and an Int.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class CalendarInputSaveReference(receiver: BeneficiaryPrepareModificationActivity) :
    FunctionReferenceImpl(2, receiver, BeneficiaryPrepareModificationActivity::class.java,
            "saveValueFromInputCalendar", "saveValueFromInputCalendar(Lfr/lorveto/beneficiaries/modification/infrastructure/prepare/BeneficiaryModificationFieldDisplayModel\$CalendarInput;I)V", 0), Function2<BeneficiaryModificationFieldDisplayModel.CalendarInput, Int, Unit> {
    /**
     * Casts the stored receiver back to the activity and passes both arguments to
     * forwardShowDatePicker; the cast holds because the constructor accepts only that activity.
     */
    override fun invoke(input: BeneficiaryModificationFieldDisplayModel.CalendarInput, day: Int) {
        BeneficiaryPrepareModificationActivity.forwardShowDatePicker(receiver as BeneficiaryPrepareModificationActivity, input, day)
    }

}
