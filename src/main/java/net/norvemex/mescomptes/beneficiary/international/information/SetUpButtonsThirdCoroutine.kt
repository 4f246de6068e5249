/*
 * Suspending step that asks the activity's validation controller to validate.
 */
package net.norvemex.mescomptes.beneficiary.international.information

internal suspend fun SetUpButtonsThirdCoroutine(`$activity`: AddInternationalBeneficiaryInformationActivity) {
  `$activity`.validationController.validate()
}
