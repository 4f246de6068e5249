/*
 * Acts as the common parent activity, which gets its trackers, URL resolver, versioning repository
 * and rating presenter injected at the start of onCreate and closes itself when the versioning URL
 * cache is not valid. Screen, button, error and quick-access events go to analyticsWrapper, and
 * screen views and non-empty titles also reach celebrusWrapper. Outside release builds, a shake
 * detector started in onResume and stopped in onPause opens the developer log.
 */
package fr.lorveto.android.common

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.adobe.marketing.mobile.MobileCore
import com.squareup.seismic.ShakeDetector

import fr.lorveto.android.common.developer.DeveloperLogActivity
import fr.lorveto.android.common.notation.RatingDialog
import fr.lorveto.android.common.notation.RatingPresenter
import fr.lorveto.batch.BatchManager
import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.android.AppConfig.Environment
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    lateinit var batch: BatchManager
    lateinit var analyticsWrapper: AnalyticsTracker2
    lateinit var urlHelper: EndPointResolver
    lateinit var urlRepository: VersioningUrlRepository
    lateinit var notationPopUpPresenter: RatingPresenter
    lateinit var celebrusWrapper: CelebrusApi

    /**
     * Replaced by a new detector in each onResume when shakeEnabled is true and never set
     * otherwise, so it may only be touched behind that flag.
     */
    private lateinit var shakeDetector: ShakeDetector
    // Shaking the device opens the developer log outside release builds
    private val shakeEnabled = AppConfig.environment != Environment.RELEASE


    /**
     * The title is formatted with the app name, and no extra confirmation is asked. The negative
     * button text is needed because the builder rejects prompts that have neither it nor device
     * credentials.
     */
    fun buildBiometricPromptInfo(): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.biometric_prompt_title, getString(R.string.app_name)))
            .setDescription(getString(R.string.biometric_prompt_message))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()


    /**
     * The package goes under both the plain "app_package" key and Settings.EXTRA_APP_PACKAGE, with
     * the uid alongside, so the settings screen finds it whichever key it reads.
     */
    fun createNotificationSettingsIntent(): Intent = Intent()
            .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra("app_package", packageName)
            .putExtra("app_uid", applicationInfo.uid)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)


    /**
     * The error is tracked before the dialog appears, and the dialog can't be cancelled, so only
     * OK closes it, through the overridable dismissDialog.
     */
    open fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        AlertDialog.Builder(this)
            .setMessage(errorDisplayModel.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    open fun showDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.generic_dialog_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
            .create()
            .show()
    }

    open fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    open fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(fr.lorveto.shared.android.R.drawable.ic_back_24)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun sendScreen(page: String, screen: String, attributes: Map<String, String>? = null, form: Form? = null) {
        // Each screen view goes to analyticsWrapper first, then disableAutoTracking is called on
        // celebrusWrapper for this activity.
        analyticsWrapper.trackScreenView(page, screen, attributes, form)
        celebrusWrapper.disableAutoTracking(this)
    }

    fun trackScreen(page: String, screen: String, attributes: Map<String, String>? = null, form: Form? = null) =
        sendScreen(page, screen, attributes, form)

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BnpApplication).bnpComponent
            .injectBaseActivity(this)
        // The injection above runs before super.onCreate and before urlRepository is read below.
        Timber.tag("YOU ARE HERE").d(localClassName)
        super.onCreate(savedInstanceState)
        // finish() doesn't stop subclass code that follows super.onCreate, so a subclass can check
        // isFinishing before using cache-dependent data.
        if (!urlRepository.isCacheValid()) finish()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()

        if (shakeEnabled)
            // onResume always runs before onPause, so the detector has been assigned by the time
            // this runs.
            shakeDetector.stop()
    }

    /**
     * Starts false and becomes true at the first onRestart, when the activity returns after being
     * stopped; nothing resets it.
     */
    private var restarted = false

    val isRestarted get() = restarted

    override fun onRestart() {
        super.onRestart()
        restarted = true
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)

        if (shakeEnabled)
            startShakeDetector()
    }

    private fun startShakeDetector() {
        val sensorManager = ContextCompat.getSystemService(this, SensorManager::class.java)
        // Built again on every resume; when it fires, it opens DeveloperLogActivity. Without a
        // SensorManager it is created but never started.
        shakeDetector = ShakeDetector { startActivity(Intent(this, DeveloperLogActivity::class.java)) }
        sensorManager?.also {
            shakeDetector.start(it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    // endregion

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Only non-null, non-empty titles are tracked: setTitle("Accounts") sends "Accounts",
        // while null or "" only changes the window title.
        title?.takeIf { it.isNotEmpty() }?.toString()?.also {
            celebrusWrapper.trackScreen(it)
        }
    }

    // region Tracking

    fun trackPage(page: String, screen: String) {
        analyticsWrapper.trackScreen(page, screen)
    }

    fun trackError(errorDisplayModel: ErrorDisplayModel) =
            analyticsWrapper.trackPopinError(errorDisplayModel)

    fun trackQuickAccess(quickAccess: String) {
        analyticsWrapper.trackQuickAccess(quickAccess)
    }

    fun trackButtonEvent(
        buttonLabel: String,
        data: Map<String, String>? = null,
        location: String = "Bouton"
    ) {
        analyticsWrapper.trackButton(buttonLabel, data, location)
    }

    /** The name the app's Kotlin screens track their buttons under. */
    fun trackButton(button: String, data: Map<String, String>? = null, location: String = "Bouton") =
        trackButtonEvent(button, data, location)

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        try {
            // A null intent is replaced by an empty Intent, and a missing handler shows a long
            // toast instead of letting ActivityNotFoundException escape.
            super.startActivityForResult(intent ?: Intent(), requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_activity_found, Toast.LENGTH_LONG).show()
        }
    }

    fun checkAppVersion(serviceEndpoint: ServiceEndpoint) {
        try {
            // On success the resolved uri goes to analyticsWrapper.handleUrl with an
            // OpenUrlCallback bound to this activity, which opens the URL it is given; on failure
            // a short url_unavailable toast is shown.
            urlHelper.resolveUriAsync(
                serviceEndpoint,
                { uri ->
                    analyticsWrapper.handleUrl(
                        uri,
                        OpenUrlCallback(this)
                    )
                },
                {
                    Toast.makeText(this, R.string.url_unavailable, Toast.LENGTH_SHORT).show()
                }
            )
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun loadPopUpIfNeeded(popupTag: String) {
        // checkEligibility gets the popup tag and two callbacks: the first shows a RatingDialog
        // with the tag it receives, and the second is NoOpCallback, so that outcome does nothing.
        notationPopUpPresenter.checkEligibility(
            { tag ->
                RatingDialog(notationPopUpPresenter, this).show(tag)
            },
            NoOpCallback,
            popupTag
        )
    }

    companion object

    // endregion
}
