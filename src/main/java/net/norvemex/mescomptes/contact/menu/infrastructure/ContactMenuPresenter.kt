/*
 * Builds a ContactMenuViewModel and pushes it to the view through render, with one method per menu
 * shape. Each show method passes a fixed, ordered list of tabs. Only showMenu and
 * showMenuWithItems compute the title and redirect flag from the caller's flags; the others use
 * the default title and no redirect.
 */
package net.norvemex.mescomptes.contact.menu.infrastructure

import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemCall
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemChat
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemMail

class ContactMenuPresenter(private val view: ContactMenuView) {

    /**
     * isPartEligibleROI is checked first and so wins: with both flags true the result is
     * ELIGIBLE_ROI_MENU_TITLE, with only isBpfEprivate true it is BPF_EPRIVATE_MENU_TITLE,
     * otherwise the default.
     */
    fun resolveMenuTitle(isBpfEprivate: Boolean, isPartEligibleROI: Boolean): Int {
        return when {
            isPartEligibleROI -> ContactMenuTitles.ELIGIBLE_ROI_MENU_TITLE
            isBpfEprivate -> ContactMenuTitles.BPF_EPRIVATE_MENU_TITLE
            else -> ContactMenuTitles.DEFAULT_MENU_TITLE
        }
    }

    fun showMenu(isBpfEprivate: Boolean, isVisibleBpfEprivate: Boolean, isPartEligibleROI: Boolean) {
        // Redirect needs both flags true and ignores isPartEligibleROI, so (true, false, true)
        // gives the ROI title but no redirect.
        val shouldRedirectToBpfEprivate = isBpfEprivate && isVisibleBpfEprivate
        view.render(
            ContactMenuViewModel(
                title = resolveMenuTitle(isBpfEprivate, isPartEligibleROI),
                shouldRedirectToBpfEprivate = shouldRedirectToBpfEprivate,
                contactMenuItemViewModelList = listOf(
                    ContactMenuItemChat,
                    ContactMenuItemCall,
                    ContactMenuItemMail
                )
            )
        )
    }

    /**
     * Only the chat tab is shown, with the default title.
     */
    fun showMinimalMenu() {
        view.render(
            ContactMenuViewModel(
                title = ContactMenuTitles.DEFAULT_MENU_TITLE,
                shouldRedirectToBpfEprivate = false,
                contactMenuItemViewModelList = listOf(
                    ContactMenuItemChat
                )
            )
        )
    }

    /**
     * Same three tabs as showMenu, but with the default title and no redirect regardless of
     * account state.
     */
    fun showFullMenu() {
        view.render(
            ContactMenuViewModel(
                title = ContactMenuTitles.DEFAULT_MENU_TITLE,
                shouldRedirectToBpfEprivate = false,
                contactMenuItemViewModelList = listOf(
                    ContactMenuItemChat,
                    ContactMenuItemCall,
                    ContactMenuItemMail
                )
            )
        )
    }

    fun showTwoItemMenu() {
        view.render(
            ContactMenuViewModel(
                title = ContactMenuTitles.DEFAULT_MENU_TITLE,
                shouldRedirectToBpfEprivate = false,
                contactMenuItemViewModelList = listOf(
                    ContactMenuItemChat,
                    ContactMenuItemCall
                )
            )
        )
    }

    /**
     * Same title and redirect rules as showMenu, but the list holds only chat and call.
     */
    fun showMenuWithItems(isBpfEprivate: Boolean, isVisibleBpfEprivate: Boolean, isPartEligibleROI: Boolean) {
        val shouldRedirectToBpfEprivate = isBpfEprivate && isVisibleBpfEprivate
        view.render(
            ContactMenuViewModel(
                title = resolveMenuTitle(isBpfEprivate, isPartEligibleROI),
                shouldRedirectToBpfEprivate = shouldRedirectToBpfEprivate,
                contactMenuItemViewModelList = listOf(
                    ContactMenuItemChat,
                    ContactMenuItemCall
                )
            )
        )
    }

    /**
     * Chat and mail only, skipping call.
     */
    fun showMenuWithoutAdditional() {
        view.render(
            ContactMenuViewModel(
                title = ContactMenuTitles.DEFAULT_MENU_TITLE,
                shouldRedirectToBpfEprivate = false,
                contactMenuItemViewModelList = listOf(
                    ContactMenuItemChat,
                    ContactMenuItemMail
                )
            )
        )
    }
}
