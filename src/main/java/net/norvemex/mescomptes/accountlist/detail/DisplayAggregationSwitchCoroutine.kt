package net.norvemex.mescomptes.accountlist.detail

import androidx.core.view.isVisible

/**
 * Reloads the account list once the aggregation switch has been displayed.
 */
internal fun displayAggregationSwitchCoroutine(
    fragment: AccountListFragment
) {
    // Same rule as the refresh path: the switch only counts when its container is visible.
    val checked: Boolean = fragment.binding.includeAccountListList.aggregationSwitch.isChecked &&
            fragment.binding.includeAccountListList.aggregationSwitchLinearLayout.isVisible

    fragment.controller.setAccountListLoading(
        isLoading = checked,
        homePageTab = fragment.tab,
    )
}
