/*
 * After strong authentication is validated, asks the confirm controller to confirm.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

fun BeneficiaryPrepareModificationActivity.StrongAuthValidatedCoroutine() {
    this.confirmController.confirm()
}
