/*
 * Contract for injecting dependencies into the sign process cancel-confirmation activity.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel

interface ActivityBinder {
    fun bindActivity(activity: SignProcessCancelConfirmationActivity)
}
