/*
 * Wraps the activity's saveValueFromInputCalendar as a function object, so it can be passed
 * wherever a (CalendarInput, Int) -> Unit callback is expected.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel

class SaveCalendarInputReference(private val activity: BeneficiaryPrepareModificationActivity) : Function2<BeneficiaryModificationFieldDisplayModel.CalendarInput, Int, Unit> {
    override fun invoke(p1: BeneficiaryModificationFieldDisplayModel.CalendarInput, p2: Int): Unit = activity.saveValueFromInputCalendar(p1, p2)
}
