/*
 * Suspending step that saves a picked date and notifies, through the save controller.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

internal suspend fun SaveOptionalDateCoroutine(
  `$activity`: AddInternationalBeneficiaryInformationActivity,
  calendarField: FormField.CalendarField,
  `$position`: Int,
  `$year`: Int,
  `$monthOfYear`: Int,
  `$dayOfMonth`: Int
) {
  // Reorders the values to day, month, year and adds one to the month, so a monthOfYear of 0 is
  // passed as 1.
  `$activity`.saveController.updateDateAndNotify(calendarField, `$position`, `$dayOfMonth`, `$monthOfYear`+1, `$year`)
}
