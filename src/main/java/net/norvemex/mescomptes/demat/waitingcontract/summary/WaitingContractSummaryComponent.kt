package net.norvemex.mescomptes.demat.waitingcontract.summary

/**
 * The contract summary screen's component (DaggerWaitingContractSummaryComponent builds it):
 * injects WaitingContractSummaryActivity.
 */
interface WaitingContractSummaryComponent {
    fun inject(activity: WaitingContractSummaryActivity)
}
