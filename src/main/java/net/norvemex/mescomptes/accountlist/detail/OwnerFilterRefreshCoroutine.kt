package net.norvemex.mescomptes.accountlist.detail

import androidx.core.view.isVisible

/**
 * Reloads the account list after the owner filter has been set up.
 */
internal fun AccountListFragment.ownerFilterRefreshCoroutine() {
    // Checked only when the switch is both on and its container visible; a hidden switch means
    // false.
    val checked: Boolean =
            binding.includeAccountListList.aggregationSwitch.isChecked &&
                    binding.includeAccountListList.aggregationSwitchLinearLayout.isVisible
    controller.setAccountListLoading(
            isLoading = checked,
            homePageTab = tab,
    )
}
