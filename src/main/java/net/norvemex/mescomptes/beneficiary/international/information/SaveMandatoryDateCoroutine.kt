/*
 * Suspending step that saves a picked date for a calendar field through the activity's save
 * controller.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

internal suspend fun SaveMandatoryDateCoroutine(
  `$activity`: AddInternationalBeneficiaryInformationActivity,
  calendarField: FormField.CalendarField,
  `$position`: Int,
  `$year`: Int,
  `$monthOfYear`: Int,
  `$dayOfMonth`: Int
) {
  // Reorders the values to day, month, year; the month is passed on unchanged.
  `$activity`.saveController.updateDate(calendarField, `$position`, `$dayOfMonth`, `$monthOfYear`, `$year`)
}
