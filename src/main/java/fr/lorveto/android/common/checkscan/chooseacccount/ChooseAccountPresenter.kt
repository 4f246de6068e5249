/*
 * Declares the choose-account presenter: three methods map a CheckScanSection to a string resource
 * id, and the others pick a default account, look one up by id, or confirm the chosen one.
 */
package fr.lorveto.android.common.checkscan.chooseacccount

import fr.lorveto.android.common.checkscan.CheckScanSection

interface ChooseAccountPresenter {

    fun getHeaderResId(targetScreen: CheckScanSection) : Int

    fun getDescriptionResId(targetScreen: CheckScanSection) : Int

    fun selectDefaultAccount(targetScreen: CheckScanSection)

    fun confirmAccount(selectedAccount: CheckScanEligibleAccountViewModel, targetScreen: CheckScanSection)

    fun selectAccountById(accountId : String)

    fun getActionResId(targetScreen: CheckScanSection) : Int
}
