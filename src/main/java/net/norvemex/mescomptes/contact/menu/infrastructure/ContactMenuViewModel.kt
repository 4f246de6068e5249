/*
 * Immutable menu state: title string resource, redirect flag, and the tabs in display order.
 */
package net.norvemex.mescomptes.contact.menu.infrastructure

import androidx.annotation.StringRes

data class ContactMenuViewModel(
    @StringRes val title: Int,
    val shouldRedirectToBpfEprivate: Boolean,
    val contactMenuItemViewModelList: List<ContactMenuItem>
)
