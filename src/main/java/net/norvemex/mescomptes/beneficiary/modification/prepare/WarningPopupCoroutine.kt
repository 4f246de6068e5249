/*
 * Accepting the warning popup calls the confirm controller's confirm, as strong authentication
 * does.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

fun BeneficiaryPrepareModificationActivity.WarningPopupCoroutine() {
    this.confirmController.confirm()
}
