/*
 * The injection hook that onCreate calls to fill the activity's dependencies.
 */
package net.norvemex.mescomptes.checkscan.deposit.history

interface CheckScanDepositHistoryBinder {
    fun bindActivity(activity: CheckScanDepositHistoryActivity)
}
