/*
 * Declares one hook that is handed an AccountsAndCardsFragment instance.
 */
package net.norvemex.mescomptes.accountlist

interface AccountsAndCardsCallback {
    fun onAccountsAndCardsFragmentReady(accountsAndCardsFragment: AccountsAndCardsFragment)
}
