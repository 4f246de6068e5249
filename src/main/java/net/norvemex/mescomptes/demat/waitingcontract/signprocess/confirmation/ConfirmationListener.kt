/*
 * Contract for an object that wires its dependencies into a SignProcessConfirmationActivity.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation

interface ConfirmationListener {
    fun bindActivity(activity: SignProcessConfirmationActivity)
}
