/*
 * Turns a chosen section and account into a view call: both scan sections receive the whole
 * account, while deposit history receives only its accountId.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import fr.lorveto.android.common.checkscan.CheckScanSection

class CheckScanNavigator(private val view: ChooseAccountView) {

    fun navigateToScreen(targetScreen: CheckScanSection, selectedAccount: CheckScanEligibleAccountViewModel) {
        when (targetScreen) {
            CheckScanSection.NEW_SCAN -> view.openNewScan(selectedAccount)
            CheckScanSection.SCAN_BOX -> view.openScanBox(selectedAccount)
            CheckScanSection.DEPOSIT_HISTORY -> view.openDepositHistory(selectedAccount.accountId)
        }
    }
}
