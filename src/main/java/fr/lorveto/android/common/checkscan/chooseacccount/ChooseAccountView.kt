/*
 * Lists what the choose-account presenter can ask of the screen: show an account or an error, or
 * open one of the three sections.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import fr.lorveto.shared.error.ErrorDisplayModel

interface ChooseAccountView {

    fun showDefaultAccount(account: CheckScanEligibleAccountViewModel)

    fun showBlockingError(error: ErrorDisplayModel)

    fun openNewScan(account: CheckScanEligibleAccountViewModel)

    fun showNetworkError(error: ErrorDisplayModel)

    fun openDepositHistory(accountId: String)

    fun showGeneralError()

    fun openScanBox(account: CheckScanEligibleAccountViewModel)

    fun showScanBoxError()

    fun showAccountsUnavailable()
}
