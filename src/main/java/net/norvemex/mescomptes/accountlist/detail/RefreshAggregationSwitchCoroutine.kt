package net.norvemex.mescomptes.accountlist.detail

import androidx.core.view.isVisible

/**
 * Reloads the account list, including aggregated accounts only when the aggregation switch
 * is checked and shown.
 */
internal fun AccountListFragment.refreshAggregationSwitchCoroutine() {
    // A hidden switch counts as unchecked even if its checked state is true, so aggregated
    // accounts stay excluded.
    val checked: Boolean = binding.includeAccountListList.aggregationSwitch.isChecked &&
            binding.includeAccountListList.aggregationSwitchLinearLayout.isVisible

    controller.setAccountListLoading(
            isLoading = checked,
            homePageTab = tab,
    )
}
