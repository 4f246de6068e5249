/*
 * When invoked, passes its code and message to openBankAccounts on the fragment's controller, read
 * at call time.
 */
package net.norvemex.mescomptes.accountlist.detail

class RenewWebauthErrorPopInAction(
    private val fragment: AccountListFragment,
    private val code: Int,
    private val message: String
) {
    operator fun invoke() {
        fragment.controller.openBankAccounts(code, message)
    }
}
