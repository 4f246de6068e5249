/*
 * Turns each ContactMenuItem in the list into a tab page. The position indexes the list, the page
 * count is its size, and each title comes from the item's tabTitle string resource. The Chat page
 * is EPrivateContactsFragment or ContactsFragment, depending on shouldRedirectToBpfEprivate. Only
 * ContactsFragment receives the FAQ flag. FragmentPagerAdapter keeps the fragments it creates and
 * calls getItem only for positions that have no fragment yet.
 */
package net.norvemex.mescomptes.contact

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.norvemex.mescomptes.contact.appointments.AppointmentsFragment
import net.norvemex.mescomptes.contact.contacts.ContactsFragment
import net.norvemex.mescomptes.contact.eprivate.EPrivateContactsFragment
import net.norvemex.mescomptes.contact.inbox.InboxFragment
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemCall
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemChat
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemMail

class ContactPagerAdapter(
    fragmentManager: FragmentManager,
    private val resources: Resources,
    private val contactMenuItemViewModelList: List<ContactMenuItem>,
    private val shouldRedirectToBpfEprivate: Boolean,
    private val shouldRedirectToFaq: Boolean
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        val contactMenuItemViewModel = contactMenuItemViewModelList[position]
        // The when has no else, so adding a ContactMenuItem case stops this from compiling until
        // that case has a page.
        return when (contactMenuItemViewModel) {
            ContactMenuItemChat -> if (shouldRedirectToBpfEprivate) EPrivateContactsFragment.newInstance() else ContactsFragment.newInstance(
                shouldRedirectToFaq
            )
            ContactMenuItemCall -> InboxFragment.newInstance()
            ContactMenuItemMail -> AppointmentsFragment.newInstance()
        }
    }

    /**
     * Positions from 0 to size - 1 are valid; anything else makes getItem and getPageTitle throw.
     */
    override fun getCount(): Int = contactMenuItemViewModelList.size

    override fun getPageTitle(position: Int): CharSequence {
        return resources.getString(contactMenuItemViewModelList[position].tabTitle)
    }
}
