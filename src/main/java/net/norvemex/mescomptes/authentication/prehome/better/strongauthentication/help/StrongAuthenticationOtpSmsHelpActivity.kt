/*
 * Shows the help screen for SMS one-time-code strong authentication, with actions to resend the
 * code, register a new phone number or contact support. In onCreate, Dagger injects a
 * HelpController and an AnrMailStatusViewModel, and this activity is bound as the HelpView in the
 * graph. A resend click runs controller.requestHelp in the background. The HelpView methods
 * implemented here switch to the main thread before they touch the UI. A new-number click loads a
 * status, and StatusCollector turns it into navigation. Child screens that return RESULT_OK close
 * this one with the same result.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import fr.lorveto.anr.presentation.AnrMailStatusViewModel
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpController
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.StrongAuthenticationMailActivity
import net.norvemex.mescomptes.databinding.OtpSmsHelpBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationOtpSmsHelpActivity : GreenActivity(), HelpView {

    lateinit var binding: OtpSmsHelpBinding

    @Inject
    lateinit var controller: HelpController

    @Inject
    lateinit var anrMailStatusViewModel: AnrMailStatusViewModel

    /**
     * Moves controller calls off the main thread and brings HelpView work back onto it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    private fun onResendCodeClick(view: View) {
        trackButton("OTP - aide - renvoyer code")
        // The click handler returns at once. The HelpView overrides below use runOnMain to get
        // back to the UI.
        coroutineSwitcher.runOnBackground {
            controller.requestHelp()
        }
    }

    private fun onNewNumberClick(view: View) {
        trackButton("OTP - aide - nouveau numero")
        // Nothing is shown here. The loaded state reaches StatusCollector through the uiState
        // collection started in initListeners.
        anrMailStatusViewModel.loadAnrMailStatus()
    }

    private fun initListeners() {
        binding.resendSmsButton.setOnClickListener(::onResendCodeClick)
        binding.setNewMobileNumberButton.setOnClickListener(::onNewNumberClick)

        val contactUsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val prompt = AlertDialog.Builder(this@StrongAuthenticationOtpSmsHelpActivity)
                    .setNegativeButton(R.string.cancel, null)
                // ACTION_DIAL only opens the dialer with the support number filled in, and the
                // user still places the call.
                prompt.setPositiveButton(
                    R.string.otp_contct_us_call
                ) { _, _ ->
                    trackButton("OTP - aide - contact")
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data =
                        Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
                    startActivity(intent)
                }
                    .setMessage(R.string.otp_contact_us_popup_message)
                    .setTitle(R.string.otp_contact_us_popup_title)
                    .show()
                trackScreen("DSP2", "Connexion/identification/dsp2/popin contact")
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link drawing, such as the underline, and then the
                // colour is replaced with doveGray.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@StrongAuthenticationOtpSmsHelpActivity, R.color.doveGray)
            }
        }
        val contactUsText = SpannableString(resources.getString(R.string.otp_help_contact_us))
        // The span range is fixed, so the string resource must be at least 34 characters long or
        // setSpan throws.
        contactUsText.applySpan(contactUsSpan)
        binding.contactUsTextView.apply {
            text = contactUsText
            // LinkMovementMethod routes taps to the ClickableSpan. The transparent highlight hides
            // the colour it would paint on the tapped text.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Collection lasts until the lifecycle scope is cancelled when the activity is destroyed,
        // so every state emitted while the screen exists goes through StatusCollector.
        lifecycleScope.launch { anrMailStatusViewModel.uiState.collect(StatusCollector(this@StrongAuthenticationOtpSmsHelpActivity)) }

    }

    private fun initToolbar() {
        val toolbar: Toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    /**
     * Each HelpView callback wraps its UI work in runOnMain, whichever thread calls it.
     */
    override fun showFaq() {
        coroutineSwitcher.runOnMain {
            finishWithResult(RESULT_SHOW_FAQ)
        }
    }

    override fun showContactSupport() {
        coroutineSwitcher.runOnMain {
            startActivityForResult(
                StrongAuthenticationMailActivity.createIntent(this@StrongAuthenticationOtpSmsHelpActivity),
                REQUEST_CONTACT_SUPPORT
            )
        }
    }

    override fun showCallSupport() {
        coroutineSwitcher.runOnMain {
            // The dialog is not cancelable, so OK is the only way out, and it finishes with
            // RESULT_CALL_SUPPORT.
            AlertDialog.Builder(this@StrongAuthenticationOtpSmsHelpActivity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    finishWithResult(RESULT_CALL_SUPPORT)
                }
                .setMessage(R.string.otp_help_max_number_reached)
                .show()
        }
    }

    override fun close() {
        coroutineSwitcher.runOnMain {
            handleGeneralErrorBack()
        }
    }

    private fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the screen that started this one receives it.
        setResult(resultCode)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK on REQUEST_CONTACT_SUPPORT closes this screen and passes the result on.
        // This holds whether the child was started here or by StatusCollector. Every other result
        // leaves the screen open and goes to the base class.
        if (requestCode == REQUEST_CONTACT_SUPPORT && resultCode == Activity.RESULT_OK) {
            finishWithResult(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before everything else, so controller and anrMailStatusViewModel are set
        // before initListeners uses them.
        StrongAuthenticationOtpSmsHelpComponent.builder().setMainModule(AppComponentHolder.component).setHelpModule(
            HelpViewModule(this)
        ).build().inject(this)
        super.onCreate(savedInstanceState)
        binding = OtpSmsHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initListeners()
        trackScreen("DSP2", "Connexion/identification/dsp2/otp sms/aide")
    }

    private fun handleGeneralErrorBack() {
        super.showDialog()
    }

    /**
     * Internal so that StatusCollector can call it on ErrorUiState.
     */
    internal fun handleAuthenticatedBack() {
        showDialog()
    }

    // Applies the style to a fixed character range of the text
    private fun SpannableString.applySpan(style: CharacterStyle) {
        // Covers characters 20 through 33, because the end index is exclusive. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        this.setSpan(style, 20, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {

        /**
         * Internal because StatusCollector starts activities with this same code, so their results
         * also arrive in onActivityResult here.
         */
        internal const val REQUEST_CONTACT_SUPPORT = 4566
        private const val RESULT_SHOW_FAQ = 9273
        private const val RESULT_CALL_SUPPORT = 2038

        fun createIntent(context: Context): Intent {
            return Intent(context, StrongAuthenticationOtpSmsHelpActivity::class.java)
        }

    }
}
