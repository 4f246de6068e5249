/*
 * Forwards a button click to the check controller's next step.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

fun BeneficiaryPrepareModificationActivity.ButtonClickCoroutine() {
    this.checkController.onNext()
}
