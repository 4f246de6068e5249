/*
 * Declares the hook that injects a WaitingContractSummaryActivity's dependencies.
 */
package net.norvemex.mescomptes.demat.waitingcontract.summary

interface ActivityInjector {
    fun inject(activity: WaitingContractSummaryActivity)
}
