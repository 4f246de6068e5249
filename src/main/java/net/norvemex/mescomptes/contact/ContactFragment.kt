/*
 * Shows contact options as ViewPager tabs built from a menu view model. onCreate injects
 * contactMenuController through a Dagger component that also receives this fragment wrapped as the
 * menu view. onViewCreated reads the redirect options from the arguments, then refreshes the
 * controller on a background context. render, called as ContactMenuView, switches to main, sets
 * the activity title and builds a ContactPagerAdapter. Tab preselection is then posted to the main
 * looper. redirectTarget and redirectToFaq are set from arguments before refresh starts, so they
 * are ready when render uses them.
 */
package net.norvemex.mescomptes.contact

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuController
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemCall
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemMail
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuView
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuViewModel
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuViewWrapper
import net.norvemex.mescomptes.databinding.FragmentViewpagerBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder

class ContactFragment : BaseHomeFragment(), ContactMenuView {
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Null means no tab is preselected.
     */
    private var redirectTarget: ContactTarget? = null
    private var redirectToFaq = false
    var fragmentViewpagerBinding: FragmentViewpagerBinding by viewBinding()

    @Inject
    lateinit var contactMenuController: ContactMenuController

    enum class ContactTarget {
        INBOX,
        APPOINTMENTS
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection happens before super.onCreate, so contactMenuController is set before any
        // base-class setup runs.
        DaggerContactComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setMenuModule(ContactMenuViewWrapper(this))
            .build()
            .onFragmentReady(this)

        super.onCreate(savedInstanceState)
        isInitialized = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentViewpagerBinding = FragmentViewpagerBinding.inflate(inflater, container, false)
        return fragmentViewpagerBinding.root
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.CONTACT_MY_ADVISOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // as? gives null when the key is missing or holds another type, which leaves the
            // current tab alone.
            redirectTarget = this.getSerializable("EXTRA_BUNDLE_SHOULD_REDIRECT_TO_TAB") as? ContactTarget
            redirectToFaq = getBoolean("EXTRA_BUNDLE_REDIRECT_TO_FAQ", false)
        }

        // The refresh does not run on the main thread; results come back through render, which
        // switches back to main.
        coroutineContextSwitcher.runOnBackground {
            contactMenuController.refresh()
        }
    }

    override fun render(contactMenuViewModel: ContactMenuViewModel) {
        coroutineContextSwitcher.runOnMain {
            requireActivity().setTitle(getString(contactMenuViewModel.title))
            renderMenu(contactMenuViewModel)
        }
    }

    fun renderMenu(contactMenuViewModel: ContactMenuViewModel) {
        val menuItemList = contactMenuViewModel.contactMenuItemViewModelList
        val vppagerAdapter = ContactPagerAdapter(
            childFragmentManager,
            resources,
            menuItemList,
            contactMenuViewModel.shouldRedirectToBpfEprivate,
            redirectToFaq
        )
        fragmentViewpagerBinding.viewPager.adapter = vppagerAdapter
        setupViewPager(fragmentViewpagerBinding.viewPager)

        // Posting delays selection until the current main-thread work, including attaching the
        // adapter and setupViewPager, has finished.
        Handler(Looper.getMainLooper()).post {
            selectRedirectTab(contactMenuViewModel.contactMenuItemViewModelList)
        }
    }

    fun selectRedirectTab(
        menuItemList: List<ContactMenuItem>
    ) {

        // With items [Chat, Call, Mail], INBOX gives indexOf(Call) = 1 and APPOINTMENTS gives
        // indexOf(Mail) = 2. A missing item gives -1 and the current tab stays.
        val index = when (redirectTarget) {
            ContactTarget.APPOINTMENTS -> {
                menuItemList.indexOf(ContactMenuItemMail)
            }
            ContactTarget.INBOX -> {
                val position = menuItemList.indexOf(ContactMenuItemCall)
                position
            }
            null -> {
                // Leaves the method, so no tab change happens.
                return // Do nothing
            }
        }
        if (index != -1)
            fragmentViewpagerBinding.viewPager.currentItem = index
    }

    fun selectFirstTab() {
        fragmentViewpagerBinding.viewPager.setCurrentItem(0, true)
    }

    companion object {

        fun newInstance(): ContactFragment {
            val contactsFragment = ContactFragment()
            // An empty Bundle keeps arguments non-null; onViewCreated then reads a null target and
            // FAQ false.
            contactsFragment.arguments = Bundle()
            return contactsFragment
        }

        /**
         * Uses the same key onViewCreated reads. The caller must attach the Bundle as the
         * fragment's arguments.
         */
        fun argsFor(contactTarget: ContactTarget): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_BUNDLE_SHOULD_REDIRECT_TO_TAB", contactTarget)
            return bundle
        }

        fun faqArgs(): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_BUNDLE_REDIRECT_TO_FAQ", true)
            return bundle
        }
    }
}
