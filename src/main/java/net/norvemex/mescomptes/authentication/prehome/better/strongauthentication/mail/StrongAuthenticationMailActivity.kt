/*
 * Screen for managing the phone number used for strong authentication. It shows a tappable
 * contact-us link and a button that starts an eligibility check on a background thread through the
 * injected check controller. The check and mail controllers answer through the AnrEligibilityView
 * and MailView callbacks. Those callbacks hop to the main thread to open the add-phone or
 * confirm-phone screens or to show dialogs, or they re-run the status check in the background.
 * Results from the two launched screens decide whether this screen finishes and which result code
 * it hands back to its caller.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import fr.lorveto.anr.enrollment.AnrCheckViewHolder
import fr.lorveto.anr.enrollment.infrastructure.check.AnrEligibilityView
import fr.lorveto.anr.enrollment.infrastructure.check.CheckController
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.MailPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.anr.AnrEligibilityActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber.StrongAuthenticationConfirmPhoneNumberActivity
import net.norvemex.mescomptes.databinding.StrongAuthenticationMailBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationMailActivity : GreenActivity(), MailView, AnrEligibilityView {

    companion object {
        fun createIntent(context: Context, ): Intent =
            Intent(context, StrongAuthenticationMailActivity::class.java)
    }

    @Inject
    lateinit var controller: MailInteractorBridge

    @Inject
    lateinit var eligibilityAnrController: CheckController

    private lateinit var binding: StrongAuthenticationMailBinding
    private lateinit var addPhoneNumberLauncher: ActivityResultLauncher<Intent>
    private lateinit var confirmPhoneNumberLauncher: ActivityResultLauncher<Intent>

    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.factory.forActivity(
            this
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component with a presenter and a check holder that both wrap this activity,
        // then injects. This happens before super.onCreate, so the lateinit controllers are set
        // before the rest of the activity setup runs.
        MailComponentFactory.builder()
            .setMainComponent(AppComponentHolder.component)
            .setMailModule(MailPresenter(this))
            .setCheckService(AnrCheckViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = StrongAuthenticationMailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val spanContactUs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AlertDialog.Builder(this@StrongAuthenticationMailActivity)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.otp_contct_us_call) { _, _ ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL only pre-fills the dialer with the number from resources;
                        // the user still has to place the call.
                        intent.data =
                            Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
                        startActivity(intent)
                    }
                    .setMessage(R.string.otp_contact_us_popup_message)
                    .setTitle(R.string.otp_contact_us_popup_title)
                    .show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the default link drawing from super, such as the underline, and only
                // replaces the text colour.
                ds.color = ContextCompat.getColor(
                    this@StrongAuthenticationMailActivity,
                    R.color.doveGray
                )
            }
        }
        // The click handler and the bold style cover the same character range, so the bold text is
        // exactly the tap target.
        val contactUs = SpannableString(resources.getString(R.string.otp_help_contact_us))
            .also {
                it.applyClickableStyle(spanContactUs)
                it.applyClickableStyle(StyleSpan(Typeface.BOLD))
            }
        binding.contactUsTextView.also {
            trackButton("Aucun - contact")
            it.setText(contactUs)
            // The transparent highlight hides the press flash. LinkMovementMethod is what lets the
            // ClickableSpan receive taps.
            it.highlightColor = Color.TRANSPARENT
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.manageMyPhoneNumberButton.setOnClickListener(this::onManagePhoneNumberClick)

        trackScreen("DSP2", "Connexion/identification/dsp2/aucun")

        // Both launchers are registered inside onCreate, because registerForActivityResult must be
        // called before the activity is started.
        addPhoneNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAddPhoneNumberResult(it)
        }

        confirmPhoneNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onConfirmPhoneNumberResult(it)
        }

    }

    /**
     * Only a successful add closes this screen, returning a fixed result code to the caller. A
     * cancel or any other code leaves the user here.
     */
    private fun onAddPhoneNumberResult(result:ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                setResult(6790)
                finish()
            }
            else -> return
        }
    }

    /**
     * The two recognised codes from the confirm screen are passed through unchanged and this
     * screen closes. Any other result keeps it open.
     */
    private fun onConfirmPhoneNumberResult(result:ActivityResult) {
        when (result.resultCode) {
            9876, 6789 -> {
                setResult(result.resultCode)
                finish()
            }
            else -> return
        }
    }

    // Styles a fixed character range of the help text
    private fun SpannableString.applyClickableStyle(characterStyle: CharacterStyle) {
        // The span covers indices 20 to 34, so the help string must be at least 34 characters long
        // or setSpan throws. Wording that differs shifts which text is styled.
        setSpan(
            characterStyle,
            20,
            34,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun onManagePhoneNumberClick(view: View) {
        trackButton("Aucun - gerer numero")
        // The check runs off the main thread, and its outcome arrives later through one of the
        // show callbacks below.
        coroutineSwitcher.runOnBackground {  eligibilityAnrController.start() }
    }

    /**
     * The callbacks can be reached from the background check, so launching screens and showing
     * dialogs are posted to the main thread.
     */
    override fun showPhoneNumberUpdate() {
        coroutineSwitcher.runOnMain( {
            addPhoneNumberLauncher.launch(StrongAuthenticationMailAddPhoneNumberActivity.newIntent(this@StrongAuthenticationMailActivity))
        })
    }

    /**
     * Pressing OK closes this whole screen, while cancelling the dialog leaves it open.
     */
    override fun showError() {
        coroutineSwitcher.runOnMain({
            AlertDialog.Builder(this@StrongAuthenticationMailActivity)
                .setMessage(R.string.strong_authentication_anr_error_popup_message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .show()
        })
    }

    /**
     * A retry re-queries the status through the mail controller on a background thread, just as
     * showEligible does.
     */
    override fun showRetry() {
        coroutineSwitcher.runOnBackground { controller.checkStatus() }
    }

    /**
     * This screen is opened with startActivity rather than a launcher, so its result never reaches
     * this screen.
     */
    override fun showNotEligible() {
        coroutineSwitcher.runOnMain({
            startActivity(AnrEligibilityActivity.newIntent(this@StrongAuthenticationMailActivity))
        })
    }

    /**
     * The confirm screen's result is handled by onConfirmPhoneNumberResult.
     */
    override fun showNotActive() {
        coroutineSwitcher.runOnMain({
            confirmPhoneNumberLauncher.launch(StrongAuthenticationConfirmPhoneNumberActivity.newIntent(this@StrongAuthenticationMailActivity))
        })
    }

    override fun showEligible() {
        coroutineSwitcher.runOnBackground { controller.checkStatus() }
    }

    /**
     * Unlike showError, pressing OK here only dismisses the dialog and the screen stays open.
     */
    override fun showNotConfirmed() {
        coroutineSwitcher.runOnMain{
            AlertDialog.Builder(this@StrongAuthenticationMailActivity)
                .setMessage(R.string.common_ws_generic_error_message_fallback)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .show()
        }
    }
}
