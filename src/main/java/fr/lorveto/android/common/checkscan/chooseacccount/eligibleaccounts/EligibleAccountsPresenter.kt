/*
 * Loads the account list, marking the account whose id is given.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts

interface EligibleAccountsPresenter {

    fun loadAccounts(accountId: String?)
}
