/*
 * Offers two ways forward: a contact link that opens a dialog to dial a support number, and a
 * button that starts an eligibility check on a background thread while the view flipper shows its
 * second child. Results come back through the MailView and AnrEligibilityView callbacks. Some move
 * to the main thread to reset the flipper and then show a dialog or launch a follow-up screen.
 * Others stay in the background and ask the mail controller for a status, which leads to further
 * callbacks. When the add-number or confirm-number screen returns RESULT_OK, this activity also
 * returns RESULT_OK and finishes.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.anr.enrollment.AnrCheckViewHolder
import fr.lorveto.anr.enrollment.infrastructure.check.AnrEligibilityView
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.MailPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.anr.AnrEligibilityActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber.Af90ScaRequiredAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber.Af90ScaRequiredConfirmPhoneNumberActivity
import net.norvemex.mescomptes.databinding.ScaRequiredNoOptionBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90ScaRequiredNoOptionAvailableActivity : GreenLockedActivity(), MailView, AnrEligibilityView {

    private lateinit var binding: ScaRequiredNoOptionBinding
    /**
     * Created while the activity is being constructed. Every view change below goes through
     * runOnMain, and every controller call goes through runOnBackground.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Nothing in this file assigns these lateinit fields. They must be set before the manage
     * button or any callback runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var controller: MailInteractorBridge
    lateinit var eligibilityAnrController: CheckController

    private lateinit var addPhoneNumberLauncher: ActivityResultLauncher<Intent>
    private lateinit var confirmPhoneNumberLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Carries no extras; the screen needs no input.
        fun createIntent(context: Context): Intent {
            return Intent(context, Af90ScaRequiredNoOptionAvailableActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built and attached before super.onCreate, so the presenter and view holder already wrap
        // this activity when the framework lifecycle begins.
        NoOptionAvailableComponent
            .builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .setMailAuthModule(MailPresenter(this))
            .setEnrollmentConfig(AnrCheckViewHolder(this))
            .build()
            .onAttached(this)

        super.onCreate(savedInstanceState)
        binding = ScaRequiredNoOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Underline the clickable part of the help text
        val contactUsText = SpannableString(resources.getString(R.string.otp_help_contact_us))
        // The span covers characters 20 through 33 (the end is exclusive). The resource string
        // must be at least 34 characters long, or setSpan throws IndexOutOfBoundsException.
        contactUsText.setSpan(UnderlineSpan(), 20, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contactUsTextView.text = contactUsText

        // The whole text view is clickable, not only the underlined range.
        binding.contactUsTextView.setOnClickListener {
            trackButton("Aucun - contact")
            AlertDialog.Builder(this@Af90ScaRequiredNoOptionAvailableActivity)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.otp_contct_us_call) { _, _ ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only pre-fills the dialer, so the user still places the call and
                    // no call permission is needed.
                    intent.data = Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
                    startActivity(intent)
                }
                .setMessage(R.string.otp_contact_us_popup_message)
                .setTitle(R.string.otp_contact_us_popup_title)
                .show()
        }
        binding.manageMyPhoneNumberButton.setOnClickListener {
            trackButton("Aucun - gerer numero")
            // Child 1 stays visible until a callback resets it to 0. showRetry and showEligible do
            // not reset it, because they only chain into another status check.
            binding.flipper.displayedChild = 1
            coroutineContextSwitcher.runOnBackground {
                eligibilityAnrController.start()
            }
        }

        trackScreen("DSP2", "Connexion/identification/dsp2/aucun")

        // Launchers must be registered before the activity reaches STARTED, which is why they are
        // set up in onCreate. A cancelled or non-OK result leaves this screen open.
        addPhoneNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Passes the child's success back to whoever started this activity.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        confirmPhoneNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Like the other callbacks, this one switches to the main thread before touching views.
     */
    override fun showNotConfirmed() {
        coroutineContextSwitcher.runOnMain {
            // The flipper is reset before the dialog appears, so the screen returns to its choices
            // after an unconfirmed status.
            binding.flipper.displayedChild = 0
            AlertDialog.Builder(this@Af90ScaRequiredNoOptionAvailableActivity)
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .show()
        }
    }

    override fun showPhoneNumberUpdate() {
        coroutineContextSwitcher.runOnMain {
            // The flipper is reset after launching, so it already shows child 0 when the user
            // comes back.
            addPhoneNumberLauncher.launch(Af90ScaRequiredAddPhoneNumberActivity.createIntent(this@Af90ScaRequiredNoOptionAvailableActivity))
            binding.flipper.displayedChild = 0
        }
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            binding.flipper.displayedChild = 0
            AlertDialog.Builder(this@Af90ScaRequiredNoOptionAvailableActivity)
                .setMessage(R.string.strong_authentication_anr_error_popup_message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showRetry() {
        // A retry repeats the same status check as showEligible, without touching the views.
        coroutineContextSwitcher.runOnBackground {
            controller.checkStatus()
        }
    }

    override fun showNotEligible() {
        coroutineContextSwitcher.runOnMain {
            binding.flipper.displayedChild = 0
            // This screen is started with startActivity, not through a launcher, so its result is
            // not observed here.
            startActivity(AnrEligibilityActivity.newIntent(this@Af90ScaRequiredNoOptionAvailableActivity))
        }
    }

    override fun showNotActive() {
        coroutineContextSwitcher.runOnMain {
            confirmPhoneNumberLauncher.launch(Af90ScaRequiredConfirmPhoneNumberActivity.newIntent(this@Af90ScaRequiredNoOptionAvailableActivity))
            binding.flipper.displayedChild = 0
        }
    }

    override fun showEligible() {
        // Eligibility is followed by the mail controller's status check, whose outcome arrives
        // through the other callbacks.
        coroutineContextSwitcher.runOnBackground {
            controller.checkStatus()
        }
    }
}
