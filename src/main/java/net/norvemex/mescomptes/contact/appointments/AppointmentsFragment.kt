/*
 * Shows the user's appointments in a view flipper that switches between loading, list, empty-state
 * and call-advisor panels, and lets the user open an appointment's detail, add it to a calendar,
 * cancel it after confirmation, or dial an advisor. onCreate builds a dependency component from
 * wrappers around this instance and hands the instance to it before super.onCreate runs. Loading
 * starts when the screen becomes user-visible: the flipper shows the loading child, the list
 * controller refreshes on a background context, and results come back through the show and remove
 * callbacks. Each callback that touches the views goes through runOnMain first.
 */
package net.norvemex.mescomptes.contact.appointments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import fr.lorveto.batch.BatchScreen
import fr.lorveto.batch.BatchTag
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentAdapter
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentView
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentViewHolder
import net.norvemex.mescomptes.contact.appointments.detail.AppointmentDetailActivity
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListController
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListView
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListViewWrapper
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentViewModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.CallAdvisorViewModel
import net.norvemex.mescomptes.databinding.AppointmentsFragmentBinding2
import net.norvemex.mescomptes.main.AppComponentHolder

class AppointmentsFragment : PasswordVerifyingActivity(), AppointmentListView,
  CancelAppointmentView {

  /**
   * Assigned in onCreateView, so any view access before inflation or after the view is gone cannot
   * use it.
   */
  private var binding: AppointmentsFragmentBinding2 by viewBinding()
  /**
   * Controller callbacks may arrive from the background work started here, so view updates are
   * wrapped in its runOnMain.
   */
  private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

  @Inject
  lateinit var cancelAppointmentController: CancelAppointmentAdapter

  @Inject
  lateinit var appointmentsController: AppointmentListController

  @Inject
  lateinit var appointmentActivityRouter: AppointmentEntryRouter

  private lateinit var appointmentsAdapter: AppointmentsAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate, so the component receives this instance and its list and cancel
    // view wrappers before the rest of creation proceeds.
    AppointmentsComponent.builder()
        .mainComponent(AppComponentHolder.component)
        .appointmentListViewWrapper(AppointmentListViewWrapper(this))
        .cancelAppointmentViewHolder(CancelAppointmentViewHolder(this))
        .build().onAction(this)
    super.onCreate(savedInstanceState)
  }

  override fun onUserVisible() {
    super.onUserVisible()
    // Runs on every visibility change, so the list is reloaded each time the screen is shown, not
    // only once.
    loadAndTrackIfVisible()
    batchWrapper.trackScreen(BatchScreen.APPOINTMENT)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AppointmentsFragmentBinding2.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    batchWrapper.setDateAttribute(BatchTag.RDV)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // On tablets the advisor button is hidden, so the call-advisor panel then shows its texts
    // without a dial action.
    if (deviceManager.isTablet) {
      binding.appointmentExceptionBinding.callAdvisorButton.visibility = View.GONE
    }
    binding.appointmentList.appointmentAddRelativeLayout.setOnClickListener { startActivity(appointmentActivityRouter.getLaunchIntent(requireContext())) }
  }

  /**
   * Clears any earlier error text, because showErrorWithSegment may have made it visible on the
   * same panel.
   */
  override fun showSegmentPanel(callAdvisorViewModel: CallAdvisorViewModel) {
    coroutineContextSwitcher.runOnMain {
      binding.appointmentExceptionBinding.callAdvisorError.visibility = View.GONE
      showCallAdvisor(callAdvisorViewModel)
    }
  }

  private fun loadAndTrackIfVisible() {
    // Both the reload and the analytics screen event happen only while userVisibleHint is true;
    // otherwise nothing changes.
    if (userVisibleHint) {
      binding.viewFlipper.setDisplayedChild(FLIP_CHILD_LOADING)
      coroutineContextSwitcher.runOnBackground {
        appointmentsController.refresh()
      }
      trackScreen(
          "Contact",
          "Contact/rendez vous/liste des rendez vous"
      )
    }
  }

  override fun showEmptyState() {
    coroutineContextSwitcher.runOnMain {
      binding.viewFlipper.setDisplayedChild(FLIP_CHILD_EMPTY_STATE)
      binding.noAppointment.makeAppointmentButton.setOnClickListener { startActivity(appointmentActivityRouter.getLaunchIntent(requireContext())) }
    }
  }

  override fun showError(errorDisplayModel: ErrorDisplayModel) {
    coroutineContextSwitcher.runOnMain {
      // After the dialog the flipper returns to the list child, which still shows whatever adapter
      // was last set, or none if showAppointments never ran.
      showErrorDialog(errorDisplayModel)
      binding.viewFlipper.setDisplayedChild(FLIP_CHILD_LIST_INDEX)
    }
  }

  override fun showErrorWithSegment(
    errorDisplayModel: ErrorDisplayModel,
    callAdvisorViewModel: CallAdvisorViewModel
  ) {
    coroutineContextSwitcher.runOnMain {
      trackError(errorDisplayModel)
      // The error text is set and made visible here, unlike the not-deployed case, which hides it.
      binding.appointmentExceptionBinding.callAdvisorError.text = errorDisplayModel.message
      binding.appointmentExceptionBinding.callAdvisorError.visibility = View.VISIBLE
      showCallAdvisor(callAdvisorViewModel)
    }
  }

  /**
   * Called only from inside runOnMain blocks, so it sets views directly without switching context
   * itself.
   */
  private fun showCallAdvisor(callAdvisorViewModel: CallAdvisorViewModel) {
    binding.viewFlipper.setDisplayedChild(FLIP_CHILD_SEGMENT_ERROR_INDEX)
    binding.appointmentExceptionBinding.technicalProblemReason.text = callAdvisorViewModel.complementaryPhoneInfo
    binding.appointmentExceptionBinding.callPricing.text = callAdvisorViewModel.pricingInfo

    binding.appointmentExceptionBinding.callAdvisorButton.setOnClickListener {
      // Checked at click time: when the displayed child is the empty state (2), an extra event is
      // sent before the advisor's own call tag.
      if (binding.viewFlipper.displayedChild == FLIP_CHILD_EMPTY_STATE) {
        trackScreen("Contact", "Prendre rendez vous")
      }
      trackScreen("Contact", callAdvisorViewModel.callTag)
      dialPhoneNumber(callAdvisorViewModel.phoneNumber)
    }
  }

  override fun showAppointments(appointmentList: List<AppointmentViewModel>) {
    coroutineContextSwitcher.runOnMain {
      // A new adapter is built on each call from a mutable copy, so later removeAt calls change
      // only the copy, and the three callbacks are passed as method references.
      appointmentsAdapter = AppointmentsAdapter(appointmentList.toMutableList(), ::addToMyAgenda, ::cancelAppointment, ::onClickAppointment)
      binding.appointmentList.appointmentsRecyclerView.adapter = appointmentsAdapter
      binding.viewFlipper.setDisplayedChild(FLIP_CHILD_LIST_INDEX)
    }
  }

  /**
   * The index is the position that cancelAppointment handed to the cancel controller, and the
   * flipper leaves the loading child it showed during cancellation.
   */
  override fun removeAppointmentAt(index: Int) {
    coroutineContextSwitcher.runOnMain {
      appointmentsAdapter.removeAt(index)
      binding.viewFlipper.setDisplayedChild(FLIP_CHILD_LIST_INDEX)
    }
  }

  private fun onClickAppointment(appointmentViewModel: AppointmentViewModel) {
    val intent = AppointmentDetailActivity.createIntent(requireContext(), appointmentViewModel.identifier)
    startActivity(intent)
  }

  private fun addToMyAgenda(appointmentViewModel: AppointmentViewModel) {
    trackButton(
        "Ajouter rdv a mon agenda"
    )
    val calendarIntent = CalendarIntents.createCalendarEventIntent(
        appointmentViewModel.calendarViewModel.title,
        appointmentViewModel.calendarViewModel.subject,
        appointmentViewModel.calendarViewModel.startTime,
        appointmentViewModel.calendarViewModel.endTime,
        appointmentViewModel.calendarViewModel.location
    )
    // Started only when canHandleIntent returns true; otherwise the tap records the button event
    // and nothing else happens.
    if (CalendarIntents.canHandleIntent(calendarIntent, requireContext())) {
      startActivity(calendarIntent)
    }
  }

  private fun dialPhoneNumber(phoneNumber: String) {
    val dialIntent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not place
    // the call itself.
    dialIntent.data = Uri.parse("tel:$phoneNumber")
    startActivity(dialIntent)
  }

  /**
   * The negative button has no listener, so it only dismisses the dialog and nothing is cancelled.
   */
  private fun cancelAppointment(appointmentViewModel: AppointmentViewModel, index: Int) {
    val alert = AlertDialog.Builder(requireActivity())
        .setTitle(resources.getString(R.string.contact_appointment_cancel_appointment_title))
        .setMessage(resources.getString(R.string.contact_appointment_cancel_appointment_message))
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.common_ok) {
            _, _ ->
          trackScreen(
              "Contact",
              "Contact/rendez vous/liste des rendez vous",
              mapOf("RDV.supp" to getString(R.string.common_yes_capitalized))
          )
          // Loading is shown before the background cancel starts, and a later removeAppointmentAt
          // call switches back to the list.
          binding.viewFlipper.setDisplayedChild(FLIP_CHILD_LOADING)
          coroutineContextSwitcher.runOnBackground { cancelAppointmentController.cancel(appointmentViewModel.identifier, index) }
        }.create()
    alert.show()
  }

  companion object {
    // Child indexes of the appointments view flipper
    private const val FLIP_CHILD_LIST_INDEX = 1
    /**
     * These values must match the order of the flipper's children in the layout: 0 loading, 1
     * list, 2 empty state, 3 call-advisor panel.
     */
    private const val FLIP_CHILD_LOADING = 0
    private const val FLIP_CHILD_SEGMENT_ERROR_INDEX = 3
    private const val FLIP_CHILD_EMPTY_STATE = 2

    /**
     * Takes no arguments, so every instance starts without a bundle and gets its data only from
     * the injected controllers.
     */
    fun newInstance() = AppointmentsFragment()
  }
}
