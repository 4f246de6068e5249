package net.norvemex.mescomptes.accountlist.detail

/**
 * Loads the accounts of the owner picked in the owner filter.
 */
internal fun AccountListFragment.selectOwnerFilterCoroutine(
    owners: List<OwnerDisplayModel>,
    selectedIndex: Int
) {
    // selectedIndex must be within owners' bounds, and a tab must be set; otherwise this throws.
    controller.loadAccountsForTab(owners[selectedIndex].id, tab!!)
}
