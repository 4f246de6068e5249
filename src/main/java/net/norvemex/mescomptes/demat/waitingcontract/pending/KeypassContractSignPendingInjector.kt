/*
 * Declares a single inject method taking a KeypassContractSignPendingActivity, the usual shape for
 * field injection.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending

interface KeypassContractSignPendingInjector {
    fun inject(activity: KeypassContractSignPendingActivity)
}
