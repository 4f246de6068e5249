/*
 * Tells the confirm controller that keypass authentication succeeded.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

fun BeneficiaryPrepareModificationActivity.ActivityResultsCoroutine() {
    this.confirmController.onKeypassSuccess()
}
