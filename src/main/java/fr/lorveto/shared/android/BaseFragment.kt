/*
 * Base fragment that injects its dependencies on creation, shows error and info dialogs, forwards
 * tracking calls to AnalyticsTracker2, and calls onUserVisible once the fragment is both started
 * and marked visible. If InjectorHolder has no injector, the lateinit fields stay unset and any
 * tracking call throws. The started flag, set in onStart and cleared in onStop, lets
 * setUserVisibleHint fire onUserVisible only while the fragment is started.
 */
package fr.lorveto.shared.android

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFragment : Fragment() {

    /**
     * True only between onStart and onStop.
     */
    private var started: Boolean = false

    @Inject
    lateinit var deviceManager: DeviceInfoManager

    @Inject
    lateinit var executor: MainThreadExecutor

    @Inject
    lateinit var analytics: AnalyticsTracker2

    protected open fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        val activity = activity ?: return
        // No dialog is built when there is no activity or the activity is finishing, and in that
        // case the error is not tracked either.
        if (activity.isFinishing) {
            return
        }
        // The error is tracked only when the dialog is actually going to be shown.
        trackError(errorDisplayModel)
        // Not cancelable, so only OK closes it, and the close goes through dismissDialog so
        // subclasses can react.
        AlertDialog.Builder(activity)
            .setMessage(errorDisplayModel.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    /**
     * Unlike showErrorDialog, this dialog sends no tracking.
     */
    protected open fun showGenericErrorDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.generic_error)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    protected open fun trackScreen(`in`: String, screen: String, additionalInfo: Map<String, String>? = null, form: Form? = null) {
        analytics.trackScreenView(`in`, screen, additionalInfo, form)
    }

    protected open fun trackQuickAccess(quickAccess: String) {
        analytics.trackQuickAccess(quickAccess)
    }

    /**
     * When no context is given, the button is tracked under "Bouton".
     */
    protected open fun trackButton(button: String, additionalInfo: Map<String, String>? = null, `in`: String = "Bouton") {
        analytics.trackButton(button, additionalInfo, `in`)
    }

    /**
     * Sends a content named "Event" that carries the given event name.
     */
    protected open fun trackEvent(event: String) {
        analytics.newContent("Event")
            .withEvent(event)
            .send()
    }

    protected open fun trackError(errorDisplayModel: ErrorDisplayModel) {
        analytics.trackPopinError(errorDisplayModel)
    }

    protected open fun showInfoDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }

        // Cancelable, and the null listener means OK only closes the dialog.
        MaterialAlertDialogBuilder(activity).setMessage(R.string.creditcard_threed_esign_detail_info)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .show()
    }

    open fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before anything that super
        // call triggers.
        InjectorHolder.injector?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        // Logs the concrete class at wtf level on every start.
        Timber.tag("YOU ARE HERE").wtf(javaClass.toString())
        super.onStart()

        // Handles a fragment that was already marked visible before it started.
        if (userVisibleHint) {
            onUserVisible()
        }

        // Set after the check so that the onStart path and the setUserVisibleHint path do not both
        // fire for the same start.
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // A hint received while stopped is not delivered here; the next onStart picks it up.
        if (isVisibleToUser && started) {
            onUserVisible()
        }
    }

    /**
     * Empty by default; subclasses override it to react to becoming visible.
     */
    protected open fun onUserVisible() {}

    companion object

}
