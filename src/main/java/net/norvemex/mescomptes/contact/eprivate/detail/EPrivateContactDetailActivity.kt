/*
 * Shows the details of one expert contact type, whose key arrives as a string extra built by
 * createIntent. onCreate injects the presenter, inflates the layout and asks the presenter on a
 * background coroutine to select that type. The presenter answers through the
 * EPrivateContactDetailView callbacks below, and each of them moves to the main thread through
 * coroutineSwitcher before touching views. showContact binds the texts, tints the screen and wires
 * either a single first-meeting action or the mail, phone and appointment actions. Tapping first
 * meeting sends an update back to the presenter, and showNotificationSent then shows a
 * confirmation that closes the screen.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.contact.eprivate.ContactExpertTypePresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateActivity
import net.norvemex.mescomptes.databinding.AlertViewEprivateTabletContactsBinding
import net.norvemex.mescomptes.databinding.EprivateDetailContactBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Simple [DialogInterface.OnClickListener] that dismiss the given [DialogInterface].
 */
private val dismissDialog = DialogInterface.OnClickListener { dialog, _ ->
    dialog.dismiss()
}

/**
 * An [Activity] that shows an eprivate contact details.
 */
class EPrivateContactDetailActivity : GreenActivity(), EPrivateContactDetailView {

    /**
     * Holds the extra key and the only intent factory; onCreate reads this extra, so callers
     * should build their intents with createIntent.
     */
    companion object Navigator {

        private const val EXTRA_EXPERT_TYPE = "expert_type"

        /**
         * JvmStatic lets Java callers write EPrivateContactDetailActivity.createIntent without
         * going through Navigator.
         */
        @JvmStatic
        fun createIntent(context: Context, expertType: String): Intent =
            Intent(context, EPrivateContactDetailActivity::class.java).putExtra(EXTRA_EXPERT_TYPE, expertType)
    }

    /**
     * Coroutines helper dedicated to this [Activity].
     */
    val coroutineSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Controller used to handle data related to this screen.
     */
    @Inject
    lateinit var contactDetailController: ContactExpertTypePresenter

    /**
     * View binding of this screen.
     */
    private lateinit var binding: EprivateDetailContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so the lateinit contactDetailController is assigned
        // before any later line reads it.
        EPrivateDetailComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setDetailModule(EPrivateContactDetailInteractorFactory(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = EprivateDetailContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up by id on the inflated root rather than through the binding
        // property.
        setupToolbar(binding.root.findViewById<Toolbar>(R.id.toolbar))

        // The type is read once here and passed to the presenter; later actions use viewModel.type
        // instead.
        val type = intent.requireStringExtra(EXTRA_EXPERT_TYPE)
        // The selection runs off the main thread; its result arrives through showContact or one of
        // the error callbacks, which is why those switch back to the main thread.
        coroutineSwitcher.runOnBackground {
            contactDetailController.selectContactExpertType(type)
        }
    }

    override fun showContact(
        ePrivateContactDetailViewModel: EPrivateContactDetailViewModel,
        ePrivateContactDetailAnalytics: EPrivateContactDetailAnalytics
    ) {
        coroutineSwitcher.runOnMain {
            // Shows the flipper's second child (index 1) before the content is bound into it.
            binding.contactDetailViewFlipper.displayedChild = 1
            // Tracking, and setupActions below, both branch on shouldOnlyDisplayFirstMeeting, so
            // the tracked screen always matches the actions shown.
            trackContactClick(ePrivateContactDetailViewModel, ePrivateContactDetailAnalytics)
            bindDetail(ePrivateContactDetailViewModel)
            // Tints the toolbar and the three regular action labels; the first-meeting label gets
            // its color in setupChatAction instead.
            applyTintColor(ePrivateContactDetailViewModel.themeColor)
            setupActions(ePrivateContactDetailViewModel, ePrivateContactDetailAnalytics)
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // Delegates to the dialog helper inherited from GreenActivity.
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * The dialog cannot be cancelled, and its only button finishes the activity, so the user
     * leaves the screen after an expert error.
     */
    override fun showExpertError(title: String, message: String, trackScreenValue: String) {
        coroutineSwitcher.runOnMain {
            trackScreen("Contact", trackScreenValue)
            AlertDialog.Builder(this@EPrivateContactDetailActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Unlike showExpertError, this dialog only dismisses itself and the activity stays open.
     */
    override fun showGeneralError() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@EPrivateContactDetailActivity)
                .setMessage(R.string.generic_error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Reached after the first-meeting request sent from setupChatAction has been handled.
     */
    override fun showNotificationSent(trackScreenConfirmFirstMeeting: String) {
        coroutineSwitcher.runOnMain {
            showDialog(trackScreenConfirmFirstMeeting)
        }
    }

    /**
     * Binds different parts [EPrivateContactDetailViewModel] to their views.
     */
    private fun bindDetail(viewModel: EPrivateContactDetailViewModel) {
        // Sets the activity title, which the toolbar set up in onCreate displays.
        title = viewModel.toolbarTitle
        binding.run {
            // binds image
            viewModel.picture?.let { expertImage ->
                contactDetailExpertPictureImageView.setImageDrawable(expertImage)
            }
            // binds texts
            contactDetailTitleTextView.setTextOrHide(viewModel.title)
            // Texts are bound whether or not a picture is present.
            contactDetailSubTitleTextView.setTextOrHide(viewModel.subTitle)
            contactDetailExpertKeywordsTextView.setTextOrHide(viewModel.keywords)
        }
    }

    /**
     * Shows an [AlertDialog] with the given custom [View] setup inside.
     */
    private fun showTabletAlertDialog(view: View) =
        AlertDialog.Builder(this)
            .setView(view)
            .setTitle(R.string.contact_eprivate_detail_alert_dialog_tablet_title)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok, dismissDialog)
            .show()

    private fun setupPhoneAction(
        viewModel: EPrivateContactDetailViewModel,
        analytics: EPrivateContactDetailAnalytics
    ) {
            // A null, empty or whitespace-only number hides the call label, so no listener is
            // attached.
            if (viewModel.phoneNumber.isNullOrBlank()) {
                binding.contactDetailCallTextView.visibility = View.GONE
            } else {
                // On phones the number goes to the dialer; on tablets it is shown in a dialog
                // instead. Both paths track the same button value.
                binding.contactDetailCallTextView.setOnClickListener { view ->
                    if (!deviceManager.isTablet) {
                        trackButton(analytics.trackButtonCall)
                        // ACTION_DIAL opens the dialer with the number filled in without placing
                        // the call; for example a phoneNumber of "0102" becomes the URI
                        // "tel:0102".
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.phoneNumber}")))
                    } else {
                        trackButton(analytics.trackButtonCall)
                        // The dialog content shows the contact title, the number and a call icon.
                        val alertViewBinding = AlertViewEprivateTabletContactsBinding.inflate(layoutInflater)
                        alertViewBinding.run {
                            alertContactDetailFullNameTextView.setText(viewModel.title)
                            alertContactDetailMailOrPhoneTextView.setText(viewModel.phoneNumber)
                            alertContactDetailImageView.setImageDrawable(
                                ContextCompat.getDrawable(this@EPrivateContactDetailActivity, R.drawable.ic_advisor_widget_call)
                            )
                        }
                        // The dialog is cancellable and its OK button only dismisses it.
                        showTabletAlertDialog(alertViewBinding.root)
                    }
                }
            }
        }

    /**
     * Builds and set click listeners on UI elements
     * that handles e-mail, phone and appointment actions.
     */
    private fun setupActions(
        viewModel: EPrivateContactDetailViewModel,
        analytics: EPrivateContactDetailAnalytics
    ) = if (viewModel.shouldOnlyDisplayFirstMeeting) {
        // display first meeting
        showChatOnly()
        // Only the first-meeting listener is set here; the other three labels were just hidden by
        // showChatOnly.
        setupChatAction(viewModel)
    } else {
        setupEmailAction(viewModel, analytics)
        // Each setup either hides its label or attaches a listener; none sets it VISIBLE, so a
        // shown label relies on its visibility in the layout.
        setupPhoneAction(viewModel, analytics)
        setupAppointmentAction(viewModel, analytics)
    }

    private fun setupEmailAction(
        viewModel: EPrivateContactDetailViewModel,
        analytics: EPrivateContactDetailAnalytics
    ) {
            // Visibility depends on shouldDisplaySendMail alone, not on whether mail holds a
            // value.
            if (viewModel.shouldDisplaySendMail.not()) {
                binding.contactDetailSendMailTextView.visibility = View.GONE
            } else {
                binding.contactDetailSendMailTextView.setOnClickListener { view ->
                    trackButton(analytics.trackButtonSendMail)
                    val uri = Uri.fromParts("mailto", viewModel.mail, null)
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                }
            }
        }

    private fun setupAppointmentAction(
        viewModel: EPrivateContactDetailViewModel,
        analytics: EPrivateContactDetailAnalytics
    ) {
            if (viewModel.shouldDisplayMakeAppointment.not()) {
                binding.contactDetailMakeAppointmentTextView.visibility = View.GONE
            } else {
                binding.contactDetailMakeAppointmentTextView.setOnClickListener { view ->
                    trackButton(analytics.trackButtonMakeAppointment)
                    // The agentId from the view model is passed so the appointment screen is
                    // opened for this contact.
                    startActivity(AppointmentCreateActivity.createIntentWithAgent(this, viewModel.agentId))
                }
            }
        }

    /**
     * Handles the first meeting request.
     */
    private fun setupChatAction(
        viewModel: EPrivateContactDetailViewModel
    ) {
            // applyTintColor does not cover this label, so the theme color is applied here.
            binding.contactFirstMeetingTextView.setTextColor(viewModel.themeColor)
            binding.contactFirstMeetingTextView.setOnClickListener {
                // The update runs off the main thread; its outcome comes back through the view
                // callbacks such as showNotificationSent.
                coroutineSwitcher.runOnBackground {
                    contactDetailController.updateContactExpertType(viewModel.type)
                }
            }
        }

    /**
     * Colors the toolbar background and the text of the call, mail and appointment labels with the
     * view model's theme color.
     */
    private fun applyTintColor(color: Int) {
            binding.run {
                includeToolbar.toolbar.setBackgroundColor(color)
                contactDetailCallTextView.setTextColor(color)
                contactDetailSendMailTextView.setTextColor(color)
                contactDetailMakeAppointmentTextView.setTextColor(color)
            }
        }

    /**
     * Shows the first-meeting label and hides the three regular actions.
     */
    private fun showChatOnly() {
            binding.run {
                contactFirstMeetingTextView.visibility = View.VISIBLE
                contactDetailSendMailTextView.visibility = View.GONE
                contactDetailCallTextView.visibility = View.GONE
                contactDetailMakeAppointmentTextView.visibility = View.GONE
            }
        }

    /**
     * Tracks the contact screen.
     *
     * When only the first meeting is displayed, tracks
     * [EPrivateContactDetailAnalytics.trackScreenFirstMeeting], otherwise
     * tracks [EPrivateContactDetailAnalytics.trackScreen].
     */
    private fun trackContactClick(
        viewModel: EPrivateContactDetailViewModel,
        analytics: EPrivateContactDetailAnalytics
    ) {
        // Uses the same flag as setupActions, so the screen tracked here matches the layout that
        // setupActions chooses.
        if (viewModel.shouldOnlyDisplayFirstMeeting) {
            trackScreen("Contact", analytics.trackScreenFirstMeeting)
        } else {
            trackScreen("Contact", analytics.trackScreen)
        }
    }

    /**
     * Shows a success popup after the user has requested a first meeting,
     * tracks the given screen value and closes the current activity
     * when the user clicks on the dialog button.
     */
    private fun showDialog(trackScreenConfirmFirstMeeting: String) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.contact_eprivate_detail_first_meeting_title_alert_dialog))
            .setMessage(getString(R.string.contact_eprivate_detail_first_meeting_message_alert_dialog))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.contact_eprivate_detail_first_meeting_button_alert_dialog)) { _, _ -> finish() }
            .create()
        // The dialog is shown before getButton is called, because AlertDialog buttons are not
        // available until the dialog has been shown.
        dialog.show()

        // Tracking happens once the confirmation is on screen; the positive button later finishes
        // the activity.
        trackScreen("Contact", trackScreenConfirmFirstMeeting)

        // Colors the positive button with the eprivate_expert color resource rather than the view
        // model's theme color.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.eprivate_expert))
    }
}
