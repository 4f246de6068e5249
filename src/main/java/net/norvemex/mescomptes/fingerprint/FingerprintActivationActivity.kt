/*
 * Runs the screen where the user turns fingerprint login on or off with a switch, and walks them
 * to the system security settings when the device has no lock set. In onStart the activity
 * registers itself as both view holders and asks the device-secure presenter to check; the result
 * picks a flipper page, and on the secure page the activation presenter reports status through
 * setFingerprintActive. Toggling the switch goes to the presenter, which can ask for a biometric
 * prompt through showFingerprintResult. The pending crypto request and the auto-enroll flag are
 * shared between those calls and the prompt callbacks. The full-screen loader is shown while work
 * is pending and hidden by each result or error path.
 */
package net.norvemex.mescomptes.fingerprint

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import fr.lorveto.android.common.fingerprint.activation.ActivationPresenter
import fr.lorveto.android.common.fingerprint.activation.ActivationView
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureAction
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView
import fr.lorveto.batch.BatchScreen
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.shared.error.ErrorDisplayModel

import com.elnovex.executordecorator.ValueHolder

import javax.inject.Inject
import javax.inject.Named

import kotlin.jvm.JvmStatic

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FingerprintActivationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

@TargetApi(Build.VERSION_CODES.M)
class FingerprintActivationActivity : GreenActivity(), ActivationView, DeviceSecureView, CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var deviceSecurePresenter: DeviceSecureAction

    @Inject
    lateinit var presenter: ActivationPresenter

    @Inject
    lateinit var viewDecorator: ValueHolder<ActivationView>

    @Inject
    lateinit var deviceSecureViewDecorator: ValueHolder<DeviceSecureView>

    private lateinit var binding: FingerprintActivationBinding

    private val loaderFullScreen: ViewGroup by lazy { binding.loaderFullScreenInclude.root }

    /**
     * Set when a prompt is started and read once by the success callback, which passes it to the
     * presenter; both callbacks clear it.
     */
    private var pendingCryptoRequest: FingerprintCryptoRequest? = null

    /**
     * Read from the launch intent in onCreate; the error callback clears it, so a failed prompt
     * ends auto-enrolment.
     */
    private var autoEnroll: Boolean = false

    private val mediumTypeface: Typeface? by lazy { ResourcesCompat.getFont(this, R.font.fonts_default_medium) }

    private val regularTypeface: Typeface? by lazy { ResourcesCompat.getFont(this, R.font.fonts_default_regular) }

    /**
     * Built once in onCreate; its callbacks run on the main executor, so they may touch views
     * directly.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    private fun createBiometricPrompt(): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(this)
        return BiometricPrompt(this, executor, AuthenticationCallback2())
    }

    /**
     * Joins two string resources with a space, the first in the regular font and the second in the
     * medium font; a font that failed to load leaves that part's paint unchanged.
     */
    private fun buildSpannedLabel(firstPartRID: Int, secondPartRID: Int): CharSequence = SpannableStringBuilder().apply {
        append(getString(firstPartRID), CustomTypefaceSpan("", regularTypeface), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        append(" ")
        append(getString(secondPartRID), CustomTypefaceSpan("", mediumTypeface), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * Besides the base error display, flips the switch back without notifying the presenter,
     * because the listener is detached during the change; a switch the user just turned on goes
     * back to off.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showError(errorDisplayModel)
        with(loaderFullScreen) {
            visibility = View.GONE
        }
        with(binding.fingerprintActivationSwitch) {
            setOnCheckedChangeListener(null)
            isChecked = !isChecked
            setOnCheckedChangeListener(this@FingerprintActivationActivity)
        }
    }

    /**
     * Starts password verification and covers the screen with the loader until a result or error
     * hides it.
     */
    override fun openBundle(bundle: Bundle?) {
        presenter.requestPasswordVerification()
        with(loaderFullScreen) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Span that applies a loaded Typeface object rather than a family name, for both drawing and
     * measuring.
     */
    private class CustomTypefaceSpan(
            family: String,
            private val typeface: Typeface?
    ) : TypefaceSpan(family) {

        override fun updateDrawState(ds: TextPaint) {
            applyTypeface(ds, typeface)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyTypeface(paint, typeface)
        }

        /**
         * Fakes any style the old paint had that the new typeface lacks. Example: old style
         * BOLD_ITALIC (3) with a regular typeface (0) gives fake = 3, so both fake bold and a
         * -0.25 skew are set; with a bold typeface (1), fake = 2 and only the skew is set.
         */
        private fun applyTypeface(paint: Paint, typeface: Typeface?) {
            if (typeface != null) {
                val oldStyle = paint.typeface?.style ?: 0
                val fake = oldStyle and typeface.style.inv()
                if (fake and Typeface.BOLD != 0) {
                    paint.isFakeBoldText = true
                }

                if (fake and Typeface.ITALIC != 0) {
                    paint.textSkewX = -0.25f;
                }

                paint.typeface = typeface
            }
        }
    }

    /**
     * The switch stays disabled until setFingerprintActive re-enables it after the status refresh.
     */
    override fun showDeviceSecure() {
        with(loaderFullScreen) {
            visibility = View.GONE
        }
        with(binding.fingerprintActivationViewFlipper) {
            displayedChild = 0
        }
        with(binding.fingerprintActivationSwitch) {
            isEnabled = false
        }
        presenter.refreshStatus()
    }

    override fun onCancelled() {
        presenter.refreshStatus()
    }

    /**
     * Falls back to a short toast when no activity handles the security-settings intent.
     */
    override fun showDeviceNotSecure() {
        with(binding.fingerprintActivationViewFlipper) {
            displayedChild = 1
        }
        with(binding.fingerprintEnableSettingsInclude) {
            settingsButton.setOnClickListener {
                try {
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@FingerprintActivationActivity, R.string.common_open_activity_error, Toast.LENGTH_SHORT).show()
                }
            }
            openSettingsTextView.text = buildSpannedLabel(R.string.fingerprint_settings_open_settings_1, R.string.fingerprint_settings_open_settings_2)
            goToFingerprintTextView.text = buildSpannedLabel(R.string.fingerprint_settings_go_to_fingerprint_1, R.string.fingerprint_settings_go_to_fingerprint_2)
            addFingerprintTextView.text = buildSpannedLabel(R.string.fingerprint_settings_add_fingerprint_1, R.string.fingerprint_settings_add_fingerprint_2)
        }
    }

    /**
     * The attempt counts are not used; the request's cipher is wrapped in a CryptoObject so that
     * successful authentication unlocks it.
     */
    override fun showFingerprintResult(cryptoRequest: FingerprintCryptoRequest, attempt: Int, maxAttempts: Int) {
        pendingCryptoRequest = cryptoRequest
        val promptInfo = buildBiometricPromptInfo()
        val cryptoObject = BiometricPrompt.CryptoObject(cryptoRequest.cipher)
        biometricPrompt.authenticate(promptInfo, cryptoObject)
    }

    /**
     * The listener is detached while the stored state is restored, so restoring never calls
     * onToggleChanged, and jumpDrawablesToCurrentState skips the toggle animation. In auto-enroll
     * mode the switch is then turned on with the listener attached. This reaches the presenter
     * only if the switch was off, because CompoundButton notifies only on a real change.
     */
    override fun setFingerprintActive(active: Boolean) {
        with(loaderFullScreen) {
            visibility = View.GONE
        }
        with(binding.fingerprintActivationSwitch) {
            setOnCheckedChangeListener(null)
            isEnabled = true
            isChecked = active
            jumpDrawablesToCurrentState()
            setOnCheckedChangeListener(this@FingerprintActivationActivity)
        }
        if (autoEnroll) {
            binding.fingerprintActivationSwitch.isChecked = true
        }
    }

    /**
     * Both components inject before super.onCreate, so the lateinit fields are set before any
     * later callback in this class reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FingerprintSecondActivationComponentFactory.builder().mainComponent(AppComponentHolder.component).build().inject(this)
        FingerprintActivationComponentFactory.builder().mainComponent(AppComponentHolder.component).build().inject(this)

        super.onCreate(savedInstanceState)

        binding = FingerprintActivationBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbarInclude.toolbar)

        // The empty listener consumes taps, so views under the visible loader cannot be clicked.
        loaderFullScreen.setOnClickListener {
            //Use to ignore the click on loader
        }
        //Hide loader by default
        loaderFullScreen.visibility = View.GONE

        biometricPrompt = createBiometricPrompt()

        autoEnroll = intent.getBooleanExtra(MODE_AUTO_ENROLL, false)
    }

    /**
     * The activity is registered in both holders before check() runs, so results from the check
     * have a view to reach.
     */
    override fun onStart() {
        super.onStart()
        viewDecorator.setValue(this)
        deviceSecureViewDecorator.setValue(this)
        batchWrapper.trackScreen(BatchScreen.TOUCH_ID_FINGERPRINT)

        deviceSecurePresenter.check()
    }

    /**
     * Clears the holders set in onStart, so they no longer point at this activity once it stops.
     */
    override fun onStop() {
        viewDecorator.setValue(null)
        deviceSecureViewDecorator.setValue(null)
        super.onStop()
    }

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        presenter.onToggleChanged(checked, autoEnroll)
    }

    /**
     * Runs on the main executor given to the BiometricPrompt in createBiometricPrompt.
     */
    private inner class AuthenticationCallback2 : BiometricPrompt.AuthenticationCallback() {

        /**
         * Covers cancel and lockout alike: the pending request is dropped, auto-enrolment stops,
         * and the switch state is reloaded from the presenter.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            with(loaderFullScreen) {
                visibility = View.GONE
            }
            pendingCryptoRequest = null
            autoEnroll = false

            presenter.refreshStatus()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            with(loaderFullScreen) {
                visibility = View.GONE
            }
            // Copied into a local so the null check holds, and the field is cleared after
            // processing so a request is never handed over twice.
            val pendingCryptoRequest = pendingCryptoRequest
            if (pendingCryptoRequest != null) {
                presenter.processUnlockedRequest(pendingCryptoRequest)
                this@FingerprintActivationActivity.pendingCryptoRequest = null
            }

            // When its automatic enroll, the purpose is to close this page
            if (autoEnroll) {
                finish()
            }
        }
    }

    companion object Navigator {

        // When auto enroll is enabled, the switch is turned on automatically
        private const val MODE_AUTO_ENROLL = "MODE_AUTO_ENROLL"

        const val MAX_ATTEMPTS = 8

        @JvmStatic
        fun createIntent(context: Context, autoEnroll: Boolean = false): Intent {
            return Intent(context, FingerprintActivationActivity::class.java)
                    .putExtra(MODE_AUTO_ENROLL, autoEnroll)
        }
    }
}
