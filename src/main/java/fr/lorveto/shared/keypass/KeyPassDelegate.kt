/*
 * Hosts the KeyPass flow inside an activity. It reads the launching intent, sets up the toolbar,
 * and handles screen requests either by swapping fragments in a container or by finishing the
 * activity with a result. Callers inject the lateinit dependencies, call configureViews and then
 * initialize, and call release to undo the registrations. Mode picks the path: TAG_BASED reads a
 * starting screen tag and reopens it on success, while VALIDATION reads a transaction ID and shows
 * a transaction fragment. Error routes show a dialog, and dismissing it finishes the activity.
 */
package fr.lorveto.shared.keypass

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elnovex.executordecorator.ValueHolder
import com.talnora.fpl.bnpp.keypass.KeypassManager
import com.talnora.fpl.bnpp.keypass.interfaces.ScreenCallback
import com.talnora.fpl.bnpp.keypass.ui.AppFragment
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.session.SessionStore
import timber.log.Timber
import kotlin.jvm.JvmStatic

class KeyPassDelegate private constructor(
    private val activity: AppCompatActivity,
    private val mode:     Mode,
) : ScreenCallback, KeypassInitializationListener {

    enum class Mode { TAG_BASED, VALIDATION }

    companion object Factory {
        @JvmStatic
        fun create(activity: AppCompatActivity, mode: Mode) = KeyPassDelegate(activity, mode)

        /**
         * Values of the "KEY_PAYLIB_VALIDATION" entry that make the activity result
         * RESULT_CANCELED; any other value, or no value, gives RESULT_OK.
         */
        private val PAYLIB_VALIDATION_ERROR_KEYS = arrayOf(
            "KEY_PAYLIB_VALIDATION_ERROR",
            "KEY_PAYLIB_VALIDATION_STAT_DECLINE",
        )
    }

    private lateinit var toolbar:             Toolbar
    /**
     * Zero until configureViews sets it; every fragment replacement and lookup targets this
     * container.
     */
    private var          containerId:         Int     = 0
    private var          displayPopup:        Boolean = false
    private var          dialog:              AlertDialog? = null
    private var          otpDeepLink:         String? = null
    private lateinit var bundle:              Bundle
    private lateinit var transactionId:       String
    /**
     * Starting screen for TAG_BASED mode; it stays APPLICATION_HOST when the intent has no usable
     * tag, and in that case onSuccess finishes the activity with a result.
     */
    private var          navigationTag:       KeypassManager.Screen = KeypassManager.Screen.APPLICATION_HOST
    /**
     * Read by initialize, which throws IllegalStateException unless configureViews has already
     * run.
     */
    private var          viewsConfigured:     Boolean = false

    // ── Dependencies ──────────────────────────────────────────────────────────
    lateinit var keyPassWrapper:  KeyPassFacade
    lateinit var initPresenter:   KeypassInitializationCallback
    lateinit var viewDecorator:   ValueHolder<KeypassInitializationListener>
    lateinit var errorPresenter:  ErrorProvider
    lateinit var sessionRepository: SessionStore
    lateinit var timeoutHandler:  ResettableCache

    // ── ScreenCallback ────────────────────────────────────────────────────────

    override fun onScreenCreated(screenTag: KeypassManager.Screen, bundle: Bundle?) {
        // The presenter is notified on every screen request, before any of the branches below
        // runs.
        initPresenter.onDismissed()
        var invite = "Keypass asked to navigate to $screenTag"
        if (bundle != null) invite += " with bundle keys ${bundle.keySet()}"
        Timber.d(invite)
        when (screenTag) {
            // Host screens end the flow: the activity finishes with the given bundle as its
            // result.
            KeypassManager.Screen.APPLICATION_HOST_JUST_ENROLLED ->
                finishWithResult(bundle)
            KeypassManager.Screen.APPLICATION_HOST_JUST_ENROLLED_FROM_PACKAGE,
            KeypassManager.Screen.APPLICATION_HOST,
            KeypassManager.Screen.PAYLIB,
            KeypassManager.Screen.APPLICATION_HOST_SET_PHONE_NUMBER_REQUIRED -> {
                finishWithResult(bundle)
            }
            // Each of the three migration failures shows a non-cancelable dialog with its own
            // string, and dismissing it finishes the activity.
            KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST ->
                showErrorDialog(KeypassStrings.stringTitle)
            KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_DATA_LOST_RESTART_REQUIRED ->
                showErrorDialog(KeypassStrings.stringMessage)
            KeypassManager.Screen.APPLICATION_HOST_PROFILE_MIGRATION_FAILED_NETWORK_ERROR_RETRY_REQUIRED ->
                showErrorDialog(KeypassStrings.stringAction)
            else -> {
                // Any other screen is built by the wrapper and replaces whatever fragment the
                // container holds.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(containerId, keyPassWrapper.newFragment(screenTag, bundle))
                    .commit()
            }
        }
    }

    override fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            // The dialog is built once and then reused, so repeated calls with true show the same
            // instance.
            if (dialog == null) {
                dialog = AlertDialog.Builder(activity)
                    .setView(KeypassLayouts.layoutMain)
                    .create()
            }
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }

    override fun onSuccess() {
        // Both branches need initialize to have run first, because bundle and transactionId are
        // lateinit and are read here.
        when (mode) {
            // Re-enters onScreenCreated with the starting tag and a bundle filled in by the
            // wrapper; with the default tag this finishes the activity.
            Mode.TAG_BASED  -> onScreenCreated(navigationTag, keyPassWrapper.fillBundle(bundle))
            Mode.VALIDATION -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // commitAllowingStateLoss lets the swap go through even after the activity state
                // has been saved.
                transaction.replace(containerId, keyPassWrapper.newTransactionFragment(transactionId)).commitAllowingStateLoss()
            }
        }
    }

    // ── KeypassInitializationListener ─────────────────────────────────────────

    override fun onError(e: Throwable) {
        // The blocking dialog is dismissed before the error message appears, and dismissing that
        // message finishes the activity.
        setKeyboardVisible(false)
        AlertDialog.Builder(activity)
            .setMessage(errorPresenter.toError(e).message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { _ -> activity.finish() }
            .show()
    }

    fun configureViews(toolbar: Toolbar, containerId: Int) {
        this.toolbar         = toolbar
        this.containerId     = containerId
        this.viewsConfigured = true
    }

    fun applyTransition() {
        if (displayPopup) {
            activity.overridePendingTransition(
                KeypassAttrs.attrPrimary,
                KeypassAttrs.attrSecondary,
            )
        }
    }

    private fun finishWithResult(bundle: Bundle?) {
        val data    = Intent()
        val builder = Bundle()
        // In VALIDATION mode the launching extras are copied first and the KeyPass bundle second,
        // so a key found in both keeps the KeyPass value.
        if (mode != Mode.TAG_BASED) builder.putAll(activity.intent.extras)
        if (bundle != null) builder.putAll(bundle)
        data.putExtras(builder)

        val validationResult = bundle?.getString("KEY_PAYLIB_VALIDATION")
        // For example, a bundle whose KEY_PAYLIB_VALIDATION is
        // "KEY_PAYLIB_VALIDATION_STAT_DECLINE" gives RESULT_CANCELED. A null bundle makes
        // validationResult null, which matches neither key, so the result is RESULT_OK.
        if (PAYLIB_VALIDATION_ERROR_KEYS.contains(validationResult)) {
            activity.setResult(android.app.Activity.RESULT_CANCELED, data)
        } else {
            activity.setResult(android.app.Activity.RESULT_OK, data)
        }
        activity.finish()
    }

    private fun setupToolbar() {
        // Uses displayPopup and toolbar, so it runs only after configureViews has stored the
        // toolbar and initialize has read the popup flag.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            if (displayPopup) {
                setHomeAsUpIndicator(KeypassDrawables.drawableIcon)
            }
            if (mode == Mode.VALIDATION) {
                setTitle(KeypassStrings.stringHeader)
            }
        }
    }

    fun isFragmentDismissable(): Boolean {
        val fragment = activity.supportFragmentManager.findFragmentById(containerId)
        return fragment == null || fragment !is AppFragment || !fragment.allowsBackNavigation()
    }

    fun initialize() {
        check(viewsConfigured) { "the delegate have to be configured with views" }

        val data = activity.intent
        requireNotNull(data.extras) { "The additional bundle is mandatory" }

        // Pass the OTP code carried by the deep link on to the KeyPass screens
        otpDeepLink = data.getStringExtra("EXTRA_OTP_DEEP_LINK")
        // The code after "act/" is added to the intent before its extras are captured below, so
        // the bundle passed to KeyPass screens contains it.
        extractOtpCode(otpDeepLink)?.let { otpCode ->
            data.putExtra("otp_from_deep_link", otpCode)
        }

        bundle = data.extras!!

        if (mode == Mode.TAG_BASED) {
            readTagFromIntent(data)
        } else {
            readTransactionId(data)
        }

        // Read before setupToolbar, which uses it to choose the up indicator.
        displayPopup = data.getBooleanExtra("EXTRA_DISPLAY_POPUP", false)
        setupToolbar()
        // The delegate is registered with the wrapper and the decorator before the presenter is
        // notified; release clears both registrations.
        keyPassWrapper.setListener(this)
        viewDecorator.setValue(this)
        initPresenter.onCompleted()
    }

    fun release() {
        // Clears the two registrations that initialize made and closes the blocking dialog if it
        // was ever created.
        viewDecorator.setValue(null)
        dialog?.dismiss()
        keyPassWrapper.setListener(null)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun readTagFromIntent(data: Intent) {
        // On the newer branch the typed overload is used. On older versions the untyped value is
        // cast with as?, so a missing or mismatched value gives null and navigationTag keeps its
        // default.
        val tagValue: KeypassManager.Screen? = if (Build.VERSION.SDK_INT > 33) {
            data.getSerializableExtra("EXTRA_TAG", KeypassManager.Screen::class.java)
        } else {
            data.getSerializableExtra("EXTRA_TAG") as? KeypassManager.Screen
        }
        tagValue?.let { navigationTag = it }
    }

    private fun readTransactionId(data: Intent) {
        // An empty or whitespace-only value then fails require with IllegalArgumentException.
        transactionId = data.requireStringExtra("TransactionID")
        require(!transactionId.isBlank()) {
            "The transaction ID is mandatory"
        }
    }

    fun checkSession() {
        // The profile is read only to probe the session: a SessionException clears the timeout
        // cache, and the value itself is discarded.
        if (sessionRepository.isPhoneVerified) {
            try { sessionRepository.profile } catch (e: SessionStore.SessionException) { timeoutHandler.clear() }
        }
    }

    private fun showErrorDialog(code: Int) {
        AlertDialog.Builder(activity)
            .setMessage(code)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(false)
            .setOnDismissListener { _ -> activity.finish() }
            .show()
    }

    private fun extractOtpCode(credentialUrl: String?): String? =
        credentialUrl?.substringAfter("act/")

    override fun showScreen(screen: KeypassManager.Screen) {
        // Reuses the bundle captured in initialize, so it depends on initialize having run first.
        onScreenCreated(screen, bundle)
    }

    override fun showError(code: Int) { }
}
