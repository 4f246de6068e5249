/*
 * Suspending step that opens the all-countries selection screen through the activity's
 * selectCountryAllLauncher, using the intent built by createIntent.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import net.norvemex.mescomptes.beneficiary.international.country.list.AddInternationalBeneficiarySelectAllCountriesActivity

internal suspend
    fun SaveOptionalCountryCoroutine(`$activity`: AddInternationalBeneficiaryInformationActivity) {
  `$activity`.selectCountryAllLauncher
      .launch(AddInternationalBeneficiarySelectAllCountriesActivity.createIntent(`$activity`))
}
