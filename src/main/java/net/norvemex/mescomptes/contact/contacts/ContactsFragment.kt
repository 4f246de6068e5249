/*
 * Drives the contact screen: an advisor card, a customer-center entry with a call sheet, a chat
 * button, a per-day attendance chart, complaint and FAQ entries, and two Compose entries for
 * assistance and agency search. onCreate injects the collaborators and reads the FAQ-redirect
 * flag. onStart puts this fragment into three value holders so the presenters can call back into
 * the show and hide methods, then starts the attendance refresh and a background geographical load
 * and wires the buttons and the call sheet. onStop empties the holders again. Geographical and FAQ
 * callbacks can arrive off the main thread and switch back through coroutineContextSwitcher before
 * touching views.
 */
package net.norvemex.mescomptes.contact.contacts

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.composethemeadapter.MdcTheme

import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcDayViewModel
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcDayLabelViewModel
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcListener
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcView
import fr.lorveto.android.common.contact.contacts.ChatEntryView
import fr.lorveto.android.common.contact.contacts.ContactsActions
import fr.lorveto.android.common.contact.contacts.ContactsPresenterView
import fr.lorveto.android.common.contact.contacts.ContactsView
import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.ChatEntryViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.assistance.entryvisibility.AssistanceEntryVisibilityViewModel
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqInteractorRunner
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqView
import fr.lorveto.costumerjourneymecontent.geographicalpilot.GeographicalPilotView
import fr.lorveto.costumerjourneymecontent.geographicalpilot.GeographicalPilotPresenter
import fr.lorveto.costumerjourneymecontent.geographicalpilot.infrastructure.GeographicalPilotController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.acceo.AcceoHelpPageActivity
import net.norvemex.mescomptes.assistance.categories.AssistanceCategoriesActivity
import net.norvemex.mescomptes.assistance.entry.AssistanceEntryScreen
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import net.norvemex.mescomptes.contact.attendancecrc.AttendanceHourBar
import net.norvemex.mescomptes.contact.chatbot.ChatbotOnboardingActivity
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.CjMecontentPresentationActivity
import net.norvemex.mescomptes.contact.faq.FaqActivity
import net.norvemex.mescomptes.contact.faq.FaqViewHolder
import net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity
import net.norvemex.mescomptes.databinding.AttendanceCrcBarBinding
import net.norvemex.mescomptes.databinding.FragmentContactsBinding
import net.norvemex.mescomptes.databinding.NewContactBottomSheetBinding
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.chat.WebViewChatActivity

/**
 * Implements five callback interfaces, one per collaborator. The geographical and FAQ views are
 * handed to their modules in onCreate, and the other three reach the presenters through the
 * injected value holders.
 */
class ContactsFragment : PasswordVerifyingActivity(),
                                   ChatEntryView,
                                   ContactsView,
                                   AttendanceCrcView,
                                   GeographicalPilotView,
                                   FaqView {
    /**
     * Built from this fragment and used in both directions: runOnBackground starts the
     * geographical load and the FAQ authorization, and runOnMain brings their answers back to the
     * views.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    /**
     * These three holders give the presenters their view reference. They are filled in onStart and
     * set to null in onStop, so callbacks only have a view to reach between those two calls.
     */
    @Inject lateinit var decorator: com.elnovex.executordecorator.ValueHolder<ChatEntryView>
    @Inject lateinit var advisorDecorator: com.elnovex.executordecorator.ValueHolder<ContactsView>
    @Inject lateinit var attendanceDecorator: com.elnovex.executordecorator.ValueHolder<AttendanceCrcView>
    /**
     * Refreshed in onStart and told which day to chart in showAttendanceDay. The chart comes back
     * through showWeek, showDay, showNoData or hideAttendance.
     */
    @Inject lateinit var attendanceController: AttendanceCrcListener
    @Inject lateinit var geographicalPilotController: GeographicalPilotController
    /**
     * Executed in the background by redirectToFaq; its result reaches hideLoader or the
     * no-argument showError.
     */
    @Inject lateinit var inbentaAuthorizationController: FaqInteractorRunner
    @Inject lateinit var assistanceEntryVisibilityViewModel: AssistanceEntryVisibilityViewModel
    /**
     * Both presenters are loaded on each onUserVisible. This one also receives the deaf-services
     * tap through showContacts.
     */
    @Inject lateinit var presenter: ContactsPresenterView
    /**
     * Also handles the retail info tap through openRetail and the call-advisor tap through
     * showPhoneNumber.
     */
    @Inject lateinit var advisorPresenter: ContactsActions
    @Inject lateinit var appointmentActivityRouter: AppointmentEntryRouter
    @Inject lateinit var loginFactory: LoginNavigator
    /**
     * Assigned only in setupBottomSheet, which runs from onStart. Calling showCallSheet before
     * that would throw UninitializedPropertyAccessException.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    /**
     * Keeps the last callback so that setupBottomSheet, which runs on every onStart, can remove it
     * first; without this, one more overlay callback would stack up on each restart.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null


    /**
     * Assigned in onCreateView; all view work in this class goes through this binding.
     */
    private var fragmentContactsBinding: FragmentContactsBinding by viewBinding()
    /**
     * Replaced with a fresh inflation each time showNewContactSheet runs.
     */
    private var newContactBottomSheetBinding: NewContactBottomSheetBinding by viewBinding()

    /**
     * One-shot flag taken from the arguments in onCreate. showCustomerTypeSelection consumes it
     * and resets it to false, so a later call does not open the FAQ again.
     */
    private var shouldRedirectToFaq = false
    /**
     * Only cjmeCardView changes; GONE also removes the card's space from the layout.
     */
    private fun setContentVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        fragmentContactsBinding.cjmeCardView.apply {
            this.visibility = visibility
        }
    }

    /**
     * On tablets nothing happens. On phones the local-call row is rebound to the given number each
     * time, so the last number passed wins; the international row keeps the fixed listener from
     * setupBottomSheet.
     */
    private fun showCallSheet(advisorPhone: String) {
        if (deviceManager.isTablet) return

        with(fragmentContactsBinding.callSelectionBottomSheet){
            localCallLinearLayout.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in. For example "0123"
                // becomes "tel:0123"; no call is placed.
                intent.data = Uri.parse("tel:$advisorPhone")
                startActivity(intent)
            }
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Same dialer intent as the sheet's local row, but without the sheet; it also returns early on
     * tablets.
     */
    private fun dialPhone(advisorPhone: String) {
        if (deviceManager.isTablet) return

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$advisorPhone")
        startActivity(intent)
    }

    /**
     * The call button gets true when either flag is set, and the appointment button follows
     * canWriteMail alone. For example, canCall=false and canWriteMail=true passes true to both.
     */
    private fun updateContactButtons(canCall: Boolean, canWriteMail: Boolean) {
        fragmentContactsBinding.callAdvisorButton.setVisibilityOr(canCall || canWriteMail)
        fragmentContactsBinding.appointmentButton.setVisibilityOr(canWriteMail)
    }

    /**
     * Runs each time the screen becomes visible, so both presenters reload and the screen is
     * tracked again.
     */
    override fun onUserVisible() {
        presenter.load()
        advisorPresenter.load()

        trackScreen("Contact", "Contact/mes contacts")
    }

    /**
     * Unlike the business and default entries, this one dials directly instead of opening the call
     * sheet. subtitle is resolved as a string resource to get the number.
     */
    override fun showProEntry(viewModel: ChatEntryViewModel) {
        fragmentContactsBinding.callCustomerCenterButton.setOnClickListener {
            trackButton("Appeler ma ligne banque privee")
            dialPhone(getString(viewModel.subtitle))
        }

        fragmentContactsBinding.customerCenterImageView.setImageResource(viewModel.iconId)
        fragmentContactsBinding.customerCenterImageView.contentDescription = getString(viewModel.title)
        fragmentContactsBinding.callCustomerCenterButton.visibility =
            if (viewModel.isTablet) View.VISIBLE else View.GONE
    }

    /**
     * Hides the chat button and clears its listener by passing null.
     */
    override fun showBotFallback() {
        setChatWithAdvisorButton(false)
    }

    /**
     * Besides the call listener, swaps the title and message icon for fixed resources that the
     * other entry variants leave untouched.
     */
    override fun showBusinessEntry(viewModel: ChatEntryViewModel) {
        fragmentContactsBinding.callCustomerCenterButton.setOnClickListener {
            trackButton("Appeler ma ligne banque privee")
            // viewModel.subtitle is a string resource id, resolved here into the number.
            showCallSheet(getString(viewModel.subtitle))
        }

        fragmentContactsBinding.customerCenterTitle.setText(R.string.customer_center_bpf_title)
        fragmentContactsBinding.customerCenterMessageImage.setImageResource(R.drawable.ic_message_bpf)
        fragmentContactsBinding.customerCenterImageView.setImageResource(viewModel.iconId)
        fragmentContactsBinding.customerCenterImageView.contentDescription = getString(viewModel.title)
        fragmentContactsBinding.callCustomerCenterButton.setVisibilityOr(viewModel.isTablet)
    }

    /**
     * Only this variant shows otherAdvisorsLayout and wires the deaf-services button. That button
     * becomes visible only through showNoticeBanner.
     */
    override fun showDefaultEntry(viewModel: ChatEntryViewModel) {
        fragmentContactsBinding.callCustomerCenterButton.setOnClickListener {
            trackButton("Appeler un autre conseiller")
            showCallSheet(getString(viewModel.subtitle))
        }
        fragmentContactsBinding.callDeafServicesButton.setOnClickListener{
            trackButton("Contact - Acceo services sourds et malentendants")
            presenter.showContacts()
        }
        fragmentContactsBinding.customerCenterImageView.setImageResource(viewModel.iconId)
        fragmentContactsBinding.customerCenterImageView.contentDescription = getString(viewModel.title)
        fragmentContactsBinding.otherAdvisorsLayout.visibility = View.VISIBLE
        fragmentContactsBinding.callCustomerCenterButton.visibility =
            if (viewModel.isTablet) View.VISIBLE else View.GONE
    }

    /**
     * Order matters here: updateContactButtons first sets the appointment button, and the later
     * assignment from shouldDisplayCreateAppointmentButton overrides it.
     */
    override fun showAdvisor(viewModel: AdvisorViewModel) {
        updateContactButtons(viewModel.shouldDisplayCallButton, viewModel.shouldDisplayButtons)
        // An iconId of 0 is not a valid resource id, so the layout's own icon stays in place.
        if (viewModel.iconId != 0) fragmentContactsBinding.advisorIconImageView.setImageResource(viewModel.iconId)
        fragmentContactsBinding.advisorNameTextView.text = viewModel.name
        fragmentContactsBinding.advisorNameTextView.contentDescription = viewModel.accessibilityName
        fragmentContactsBinding.advisorWriteMessageLayout.visibility =
            if (viewModel.canWriteMessage) View.VISIBLE else View.GONE
        // The retail list comes back from advisorPresenter through showItems.
        fragmentContactsBinding.advisorInfoImageView.setOnClickListener { advisorPresenter.openRetail() }
        fragmentContactsBinding.advisorAgencyTextView.text = viewModel.agency
        fragmentContactsBinding.advisorAgencyTextView.visibility =
            if (viewModel.shouldDisplayAgency) View.VISIBLE else View.GONE
        fragmentContactsBinding.appointmentButton.visibility =
            if (viewModel.shouldDisplayCreateAppointmentButton) View.VISIBLE else View.GONE

        fragmentContactsBinding.advisorFullLayout.visibility = View.VISIBLE
        fragmentContactsBinding.advisorCardView.visibility = View.VISIBLE
    }

    /**
     * Each menu item id is the index of its day, so a click maps straight back into listOfDays.
     * default must be a valid index: with three days and default 1, the second day is shown and
     * its key goes to selectDay. An empty list throws.
     */
    override fun showWeek(listOfDays: List<AttendanceCrcDayLabelViewModel>, default: Int) {
        val menu = PopupMenu(requireContext(), fragmentContactsBinding.attendanceDaySelectorView)
        // the item id is the index of the day in the list
        listOfDays.forEachIndexed { index, day ->
            menu.menu.add(0, index, 0, day.label)
        }
        menu.setOnMenuItemClickListener { item ->
            showAttendanceDay(listOfDays[item.itemId])
            true
        }

        // Each showWeek call replaces this listener with one for the new menu.
        fragmentContactsBinding.attendanceDaySelectorView.setOnClickListener {
            menu.show()
        }

        showAttendanceDay(listOfDays[default])
    }

    /**
     * Clears the bars and puts a single closed-shop image in their place. Weight 1 and top gravity
     * let it take the row, margins come from dimension resources, and the content description
     * speaks the closed message.
     */
    override fun showNoData() {
        fragmentContactsBinding.includeAttendanceCrcChart.barView.removeAllViews()
        val view = ImageView(context)
        view.setImageResource(R.drawable.ic_shop_closed)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val marginTop = resources.getDimensionPixelSize(R.dimen.crc_margin_top)
        val marginBottom = resources.getDimensionPixelSize(R.dimen.crc_margin_bottom)
        params.setMargins(params.leftMargin, marginTop, params.rightMargin, marginBottom)
        params.weight = 1.0f
        params.gravity = Gravity.TOP
        view.layoutParams = params
        view.contentDescription = getString(R.string.contact_attendance_hours_close)
        fragmentContactsBinding.includeAttendanceCrcChart.barView.addView(view)
    }

    /**
     * Switches the flipper to child 1 before the dialog opens, the same child set after the
     * phone-number request ends.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        fragmentContactsBinding.flipper.displayedChild = 1

        super.showErrorDialog(errorDisplayModel)
    }

    /**
     * Passing a null listener removes the previous one, so a hidden button keeps no stale action.
     */
    private fun setChatWithAdvisorButton(visible: Boolean, listener: View.OnClickListener? = null) {
        fragmentContactsBinding.chatWithAdvisorButton.visibility = if (visible) View.VISIBLE else View.GONE
        fragmentContactsBinding.chatWithAdvisorButton.setOnClickListener(listener)
    }

    /**
     * Runs on every onStart, which resets the sheet to hidden and replaces the previous callback.
     */
    private fun setupBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(fragmentContactsBinding.callSelectionBottomSheet.root)
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        sheetCallback?.let { sheetBehavior.removeBottomSheetCallback(it) }
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // alpha animation of the overlay and its visibility
                fragmentContactsBinding.overlayView.alpha = slideOffset
                if (slideOffset != 0.0f) {
                    fragmentContactsBinding.overlayView.visibility = View.VISIBLE
                }
            }

            // Only the expanded and hidden states are handled; other states leave the overlay as
            // the last slide left it.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        fragmentContactsBinding.overlayView.alpha = 1f
                        fragmentContactsBinding.overlayView.visibility = View.VISIBLE
                        // on tap closes the sheet
                        fragmentContactsBinding.overlayView.setOnClickListener {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                        }
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        fragmentContactsBinding.overlayView.alpha = 0f
                        fragmentContactsBinding.overlayView.visibility = View.GONE
                    }
                }
            }
        }.also { sheetCallback = it })

        // The resource string is parsed as the whole URI, so unlike the local row, which adds
        // "tel:" itself, it must already carry the scheme.
        fragmentContactsBinding.callSelectionBottomSheet.internationalCallLinearLayout.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(requireContext().getString(R.string.contact_international_number))
            startActivity(intent)
        }
    }

    /**
     * Opens the retail popin with the list, then tracks it.
     */
    override fun showItems(listRetail: List<RetailViewModel>, positionDefault: Int) {
        showNewContactSheet(listRetail, positionDefault)
        trackScreen("Contact", "Contact/popin coordonnees conseiller")
    }

    /**
     * Sends the day key to the controller and updates both the visible label and the selector's
     * spoken description, which is formatted with the same label.
     */
    private fun showAttendanceDay(day: AttendanceCrcDayLabelViewModel) {
        attendanceController.selectDay(day.key)
        fragmentContactsBinding.attendanceDayText.text = day.label
        fragmentContactsBinding.attendanceDaySelectorView.contentDescription = getString(
            R.string.contact_attendance_hours_button_content_description,
            day.label
        )
    }

    /**
     * The tracking label depends on the segment check. The flipper returns to child 1 because the
     * callAdvisorButton listener set it to 0 before asking for the number.
     */
    override fun showCallAdvisor(viewModel: CallAdvisorViewModel) {
        if (viewModel.segment.isBpf()) {
            trackButton("Appeler mon conseiller BPF")
        } else {
            trackButton("Appeler mon conseiller")
        }
        fragmentContactsBinding.flipper.displayedChild = 1
        dialPhone(viewModel.phone)
    }

    /**
     * Reached from the retail list's adapter through onPhoneClicked; it tracks the tap, then dials
     * with the tablet guard.
     */
    fun dialPhoneFromPopin(telNumberString : String){
        trackButton("Contact - popin coordonnees appeler")
        dialPhone(telNumberString)
    }

    /**
     * A cancelable dialog with only an OK button; showEligibleMasterbot's chat button also opens
     * it.
     */
    override fun showLegacyEntry() {
        AlertDialog.Builder(context)
            .setMessage(R.string.shared_feature_disabled_message)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(true)
            .show()
    }

    private fun openAssistanceCategories() {
        trackButton("Mes contacts - assistance immediate")
        startActivity(AssistanceCategoriesActivity.createIntent(requireContext()))
    }

    /**
     * Injection runs before super.onCreate so the fields are set before any lifecycle code uses
     * them. This fragment is passed into the geographical and FAQ modules so their results come
     * back here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ContactsComponent
            .newBuilder()
            .setMainModule(AppComponentHolder.component)
            .setGeoPilotModule(GeographicalPilotPresenter(this))
            .setFaqModule(FaqViewHolder(this))
            .build()
            .inject(this)
        arguments?.let {
            // With no arguments or no key, the flag stays false.
            shouldRedirectToFaq = it.getBoolean(SHOULD_REDIRECT_TO_FAQ_BUNDLE, false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment system adds the returned root itself.
        fragmentContactsBinding = FragmentContactsBinding.inflate(inflater, container, false)
        return fragmentContactsBinding.root
    }

    /**
     * The holders are filled before refresh and load start, so their answers find a view to reach.
     * Button listeners and the sheet are set again on each start.
     */
    override fun onStart() {
        super.onStart()

        decorator.setValue(this)
        attendanceDecorator.setValue(this)
        advisorDecorator.setValue(this)

        attendanceController.refresh()

        // The geographical load runs off the main thread; its answers switch back in
        // displayCjMecontentForBpf, showCustomerTypeSelection, hideCjMecontent and
        // displayCjMecontentDisabled.
        coroutineContextSwitcher.runOnBackground {
            geographicalPilotController.load()
        }

        fragmentContactsBinding.advisorWriteMessageLayout.setOnClickListener {
            trackButton("Envoyer un message a mon conseiller")
            startActivity(WriteMessageActivity.Companion.newIntentForMessage(context))
        }

        fragmentContactsBinding.callAdvisorButton.setOnClickListener {
            // Child 0 stays shown until showCallAdvisor, hideLoading or showError switches back to
            // child 1.
            fragmentContactsBinding.flipper.displayedChild = 0
            advisorPresenter.showPhoneNumber()
        }
        fragmentContactsBinding.appointmentButton.setOnClickListener {
            startActivity(appointmentActivityRouter.getLaunchIntent(requireContext()))
            trackButton("Prendre rdv avec mon conseiller")
        }

        setupBottomSheet()
    }

    override fun onStop() {
        // Release the views held by the decorators
        attendanceDecorator.setValue(null)
        decorator.setValue(null)
        advisorDecorator.setValue(null)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both Compose entries below read the same visible flow, so one load feeds them both. Each
        // renders its content whenever the collected value is non-null.
        assistanceEntryVisibilityViewModel.loadAssistanceEntryVisibility()
        // Ties the composition to the view tree's lifecycle, so it is disposed with the fragment's
        // view rather than on window detach.
        fragmentContactsBinding.contactAssistanceComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        fragmentContactsBinding.contactAssistanceComposeView.setContent {
            MdcTheme {
                val assistanceEntryVisibility =
                    assistanceEntryVisibilityViewModel.visible.collectAsState().value
                assistanceEntryVisibility?.let {
                    AssistanceEntryScreen(
                        onEntryClick = ::redirectToAssistance,
                    )
                }
            }
        }
        fragmentContactsBinding.contactOtherAgenciesComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        fragmentContactsBinding.contactOtherAgenciesComposeView.setContent {
            MdcTheme {
                val assistanceEntryVisibility =
                    assistanceEntryVisibilityViewModel.visible.collectAsState().value
                assistanceEntryVisibility?.let {
                    ContactsOtherAgenciesEntryScreen(
                        onSearchAgencyClick = ::redirectToFindAgency,
                        onForeignAtmClick = ::redirectToForeignAtm
                    )
                }
            }
        }
    }

    /**
     * Makes the deaf-services button visible; its click listener is set only in showDefaultEntry.
     */
    override fun showNoticeBanner() {
        fragmentContactsBinding.callDeafServicesButton.visibility = View.VISIBLE
    }

    private fun openAtmFinder() {
        startActivity(AtmFinderActivity.createIntent(requireContext()))
    }

    private fun openPartnerBanksWebView() {
        startActivity(WebViewActivity.createIntent(requireContext(), ServiceEndpoint.PARTNER_BANKS))
    }

    /**
     * Rebuilds the chart: one bar is inflated per hour, and attachToRoot true adds each bar to
     * barView in list order.
     */
    override fun showDay(attendanceChartViewModel: AttendanceCrcDayViewModel) {
        val barView = fragmentContactsBinding.includeAttendanceCrcChart.barView
        barView.removeAllViews()
        attendanceChartViewModel.hours.forEach { hour ->
            val bind = AttendanceCrcBarBinding.inflate(
                LayoutInflater.from(requireContext()),
                fragmentContactsBinding.includeAttendanceCrcChart.barView,
                true
            )

            val view = AttendanceHourBar(bind)
            view.bind(hour)
            view.bind(hour)
        }
    }

    /**
     * Each call sets up a new adapter with the phone callback and the position of the default
     * item.
     */
    private fun setupNewContactList(
        view: RecyclerView,
        listRetail: List<RetailViewModel>,
        positionDefaultItem: Int
    ){
        val adapter = ContactsAdapter (
            ::onPhoneClicked,
            positionDefaultItem)
        adapter.updateViewModels(listRetail)
        view.adapter = adapter
    }

    /**
     * A new binding and a new dialog are created on every call. On tablets the show listener
     * expands the sheet to its full height.
     */
    @SuppressLint("InflateParams")
    private fun showNewContactSheet(
        listRetail: List<RetailViewModel>,
        positionDefaultItem: Int
    ) {
        newContactBottomSheetBinding =
            NewContactBottomSheetBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(requireContext())
        setupNewContactList(
            newContactBottomSheetBinding.newContactRecyclerView,
            listRetail,
            positionDefaultItem)

        if (deviceManager.isTablet) {
            attachOnShowListener(dialog)
        }

        newContactBottomSheetBinding.newContactBottomSheetButton.setOnClickListener {
            trackButton("Contact - popin coordonnees fermeture")
            dialog.dismiss()
        }
        // The content view must be set before show, or the dialog would open empty.
        dialog.setContentView(newContactBottomSheetBinding.root)
        dialog.show()
    }

    private fun onPhoneClicked(phoneNumber: String){
        dialPhoneFromPopin(phoneNumber)
    }

    private fun redirectToForeignAtm() {
        openPartnerBanksWebView()
    }

    private fun redirectToAssistance() {
        openAssistanceCategories()
    }

    private fun redirectToFindAgency() {
        openAtmFinder()
    }

    private fun redirectToFaq() {
        // The FAQ authorization runs in the background. Its outcome comes back through
        // hideLoader or showError, which switch to the main thread.
        coroutineContextSwitcher.runOnBackground {
            inbentaAuthorizationController.execute()
        }
    }

    /**
     * Runs on the main thread: shows the card and the help button but hides the complaint and FAQ
     * entries along with their dividers.
     */
    override fun displayCjMecontentForBpf() {
        coroutineContextSwitcher.runOnMain {
            setContentVisible(true)
            fragmentContactsBinding.helpAndEmergencyButton.setOnClickListener {
                trackButton("Acceder a la rubrique Aide et urgence")
                startActivity(loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.HELP_EMERGENCY, null))
            }

            with(fragmentContactsBinding) {
                cjMecontentButton.visibility = View.GONE
                cjMecontentButtonDivider.visibility = View.GONE
                faqButton.visibility = View.GONE
                faqButtonDivider.visibility = View.GONE
            }
        }
    }

    override fun showAcceoEntry() {
        startActivity(AcceoHelpPageActivity.newIntent(requireContext()))
    }

    override fun hideCustomerCenter() {
        fragmentContactsBinding.customerCenterCardView.visibility = View.GONE
    }

    override fun showDisabledEntry() {
        setChatWithAdvisorButton(visible = true) {
            trackButton("Chatter avec un conseiller")
            requireContext().startActivity(WebViewChatActivity.createIntent(requireContext()))
        }
    }

    override fun showEligibleMasterbot() {
        setChatWithAdvisorButton(visible = true) {
            showLegacyEntry()
        }
    }

    override fun showNativeChatbot() {
        setChatWithAdvisorButton(visible = true) {
            trackButton("Chatter avec un conseiller")
            requireContext().startActivity(ChatbotOnboardingActivity.createIntent(requireContext()))
        }
    }

    override fun showMasterbotEntry() {
        setChatWithAdvisorButton(visible = true) {
            requireContext().startActivity(ChatbotOnboardingActivity.createIntent(requireContext()))
        }
    }

    /**
     * Hides the card on the main thread.
     */
    override fun hideCjMecontent() {
        coroutineContextSwitcher.runOnMain {
            setContentVisible(false)
        }
    }

    /**
     * The FAQ button and its divider follow isEligibleMecontent, while the complaint button is
     * always wired. Both paths to the FAQ go through redirectToFaq.
     */
    override fun showCustomerTypeSelection(isEligibleMecontent: Boolean) {
        coroutineContextSwitcher.runOnMain {
            setContentVisible(true)
            fragmentContactsBinding.helpAndEmergencyButton.setOnClickListener{
                trackButton("Acceder a la rubrique Aide et urgence")
                startActivity(loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.HELP_EMERGENCY, null))
            }

            with(fragmentContactsBinding) {
                faqButton.visibility = if (isEligibleMecontent) View.VISIBLE else View.GONE
                faqButtonDivider.visibility = if (isEligibleMecontent) View.VISIBLE else View.GONE
                cjMecontentButton.setOnClickListener {
                    trackButton("Adresser une reclamation")
                    startActivity(CjMecontentPresentationActivity.createIntent(requireContext()))
                }
                if (isEligibleMecontent) {
                    // Happens only when the screen was opened with the redirect flag and the user
                    // is eligible; resetting the flag first keeps this redirect to once.
                    if (shouldRedirectToFaq) {
                        shouldRedirectToFaq = false
                        redirectToFaq()
                    }

                    faqButton.setOnClickListener(){
                        redirectToFaq()
                    }
                }
            }
        }
    }

    /**
     * design_bottom_sheet is the container id inside the Material bottom sheet dialog. Setting the
     * peek height to that container's height makes the sheet open fully instead of partly. If the
     * view is missing, nothing is changed.
     */
    private fun attachOnShowListener(dialog: BottomSheetDialog) {
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
                    .setPeekHeight(bottomSheet.height)
            }
            // ask the sheet's container to lay out again
            bottomSheet?.parent?.parent?.requestLayout()
        }
    }

    /**
     * Shows the card, but both the complaint and FAQ buttons only open the given error.
     */
    override fun displayCjMecontentDisabled(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            setContentVisible(true)
            fragmentContactsBinding.cjMecontentButton.setOnClickListener {
                showError(errorDisplayModel)
            }

            fragmentContactsBinding.faqButton.setOnClickListener {
                showError(errorDisplayModel)
            }
        }
    }

    /**
     * The success path of redirectToFaq: on the main thread it tracks the tap and opens
     * FaqActivity.
     */
    override fun hideLoader() {
        coroutineContextSwitcher.runOnMain {
            trackButton("Consulter la faq")
            startActivity(
                FaqActivity.createIntent(requireContext())
            )
        }
    }

    /**
     * The failure path of redirectToFaq, showing the generic dialog on the main thread.
     */
    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    override fun hideLoading() {
        fragmentContactsBinding.flipper.displayedChild = 1
    }

    /**
     * Hides both the day selector and the chart.
     */
    override fun hideAttendance() {
        with(fragmentContactsBinding) {
            attendanceDaySelectorView.visibility = View.GONE
            includeAttendanceCrcChart.barView.visibility = View.GONE
        }
    }

    companion object {
        private const val SHOULD_REDIRECT_TO_FAQ_BUNDLE = "SHOULD_REDIRECT_TO_FAQ_BUNDLE"

        /**
         * The flag is stored under the key above and read back in onCreate.
         */
        @JvmStatic fun newInstance(shouldRedirectToFaq: Boolean): ContactsFragment {
            return ContactsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOULD_REDIRECT_TO_FAQ_BUNDLE, shouldRedirectToFaq)
                }
            }
        }
    }
}
