/*
 * Passes a picked date to the check controller, identified by the calendar input's label plus its
 * list position, with year, month and day unchanged.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.BeneficiaryModificationFieldDisplayModel

fun BeneficiaryPrepareModificationActivity.CalendarDatePickedCoroutine(input: BeneficiaryModificationFieldDisplayModel
.CalendarInput, position: Int, year: Int, month: Int, day: Int) {
        this.checkController.onDatePicked(input.label, position, year, month, day)
}
