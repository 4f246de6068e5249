package net.norvemex.mescomptes.accountlist.detail

/**
 * Applies the new checked state of the switch to the current tab.
 */
internal fun AccountListFragment.setAccountCheckedCoroutine(
        checked: Boolean,
) {
    // Throws if no tab is set, so this must only run while the fragment has a tab.
    controller.setTabVisibility(tab!!, checked)
}
