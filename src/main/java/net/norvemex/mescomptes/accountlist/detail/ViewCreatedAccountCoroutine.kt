package net.norvemex.mescomptes.accountlist.detail

/**
 * Selects the given account in the current tab, if there is one.
 */
internal fun AccountListFragment.viewCreatedAccountCoroutine(
    accountId: String,
    hasAccountStocks: Boolean
) {
    // Copied to a local so the null check and the call see the same value.
    val tab = tab
    if (tab != null) {
        controller.selectAccount(accountId, tab, hasAccountStocks)
    }
}
