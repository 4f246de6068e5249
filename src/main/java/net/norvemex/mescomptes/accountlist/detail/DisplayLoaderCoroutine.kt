package net.norvemex.mescomptes.accountlist.detail

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/**
 * Shows the loader in place of the header content while loading, and the reverse otherwise.
 */
internal fun AccountListFragment.displayLoaderCoroutine(
        isLoading: Boolean,
) {
    if (isLoading) {
        // Invisible rather than gone keeps the header's space, so the layout does not jump while
        // loading.
        binding.includeHeaderAccountList.accountListHeader.isInvisible = true
        binding.progressBar.isVisible = true
    } else {
        binding.includeHeaderAccountList.accountListHeader.isInvisible = false
        binding.progressBar.isVisible = false
    }
}
