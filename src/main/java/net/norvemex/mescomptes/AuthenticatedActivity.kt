/*
 * Base activity that sends every activity launch through a password-verification flow and lets
 * subclasses tune orientation and dialog theme. onCreate sets the orientation and builds the
 * logout controller and the VerifyPasswordFlow. onStart attaches both, and onStop detaches them in
 * reverse order. startActivity and startActivityForResult do not launch directly: they hand the
 * intent to the flow through presentForNonPassword, with any request code stored in the "extra_rc"
 * extra. openIntent later reads that extra back to choose the real launch. Password screens use
 * request code 42, whose result goes to the flow's handleResult. The injected fields must be set
 * before onCreate, because updateOrientation reads deviceManager.
 */
package net.norvemex.mescomptes

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.BaseAuthenticatedActivity
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPasswordFlow
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter
import fr.lorveto.shared.android.authentication.verifypassword.VerifyView
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.logout.LogoutView
import net.norvemex.mescomptes.password.ExecutorVerifyPasswordCallback

/**
 * Base class for all [BaseAuthenticatedActivity] of Mes Comptes
 *
 */
@Suppress("RedundantModalityModifier")
open class AuthenticatedActivity : BaseAuthenticatedActivity(), VerifyView {

    /**
     * Created in onCreate, so touching it earlier throws for an uninitialized lateinit. It is
     * attached and detached with the start/stop cycle, and its progress is dismissed in onDestroy.
     */
    lateinit var logoutViewController: LogoutView

    @Inject
    lateinit var deviceManager: DeviceInfoManager

    @Inject
    lateinit var passwordVerifiablePresenter: VerifyPresenter

    @Inject
    lateinit var executor: MainThreadExecutor

    lateinit var passwordVerifiableWrapper: VerifyPasswordFlow

    /**
     * With 0, AlertDialog.Builder resolves the dialog theme from the activity theme's
     * alertDialogTheme attribute instead of using an explicit style.
     */
    open fun getDialogTheme() = 0

    /**
     * Returning false makes updateOrientation return at once, leaving requestedOrientation as
     * declared elsewhere.
     */
    open fun shouldApplyOrientation(): Boolean = true

    open fun getPhoneOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    open fun getTabletOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, but it still needs deviceManager injected beforehand;
        // subclasses such as GreenThemedActivity inject before calling super.
        updateOrientation()
        logoutViewController = LogoutView.create(this)
        // The callback is wrapped with the main-thread executor, so flow results are delivered
        // through that executor.
        passwordVerifiableWrapper = VerifyPasswordFlow(
            ExecutorVerifyPasswordCallback(executor),
            passwordVerifiablePresenter
        )
    }

    override fun onDestroy() {
        // Closes any logout progress still showing before the activity is torn down.
        logoutViewController.dismissProgress()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The flow gets this view only while started; between onStop and the next onStart it has
        // no view attached.
        passwordVerifiableWrapper.attachView(this)
        logoutViewController.attach()
    }

    override fun onStop() {
        logoutViewController.detach()
        passwordVerifiableWrapper.detachView()
        super.onStop()
    }

    /**
     * Phones get getPhoneOrientation and tablets get getTabletOrientation, both overridable. By
     * default a tablet becomes landscape and a phone portrait.
     */
    fun updateOrientation() {
        if (!shouldApplyOrientation()) {
            return
        }

        val requiredOrientation = if (deviceManager.isTablet) {
            getTabletOrientation()
        } else {
            getPhoneOrientation()
        }

        // The same value is not written again, so only a real change is requested from the system.
        if (requestedOrientation != requiredOrientation) {
            requestedOrientation = requiredOrientation
        }
    }

    /**
     * The error is tracked before it is shown. Because the dialog is non-cancelable, only the OK
     * button dismisses it.
     */
    override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        AlertDialog.Builder(this, getDialogTheme())
            .setMessage(errorDisplayModel.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    /**
     * Same dialog shape as showErrorDialog, but it shows the generic fallback message and tracks
     * nothing.
     */
    override fun showDialog() {
        AlertDialog.Builder(this, getDialogTheme())
            .setMessage(R.string.common_ws_generic_error_message_fallback)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dismissDialog(dialog) }
            .show()
    }

    /**
     * The toolbar up/home item behaves like the back button, and all other items go to the
     * platform handler.
     */
    fun onHomeItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null intent is dropped without any launch. Example: startActivityForResult(i, 7) stores
     * extra_rc=7 and passes i to the flow, and openIntent then calls
     * super.startActivityForResult(i, 7).
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        if (intent != null) {
            intent.putExtra("extra_rc", requestCode)
            passwordVerifiableWrapper.presentForNonPassword(intent)
        }
    }

    /**
     * This call goes through the overridden startActivityForResult, so the VerifyPasswordActivity
     * intent also passes through presentForNonPassword with extra_rc=42.
     */
    override fun openIntentWithTitle(target: Intent, title: Int?) {

        // Request code 42 routes the result back to the password wrapper
        startActivityForResult(
            VerifyPasswordActivity.LAUNCHER.buildWithTargetIntent(
                this,
                target,
                title,
                null
            ), 42
        )
    }

    override fun openBundleWithTitle(targetData: Bundle?, title: Int?) {
        // Request code 42 routes the result back to the password wrapper
        startActivityForResult(
            VerifyPasswordActivity.LAUNCHER.buildWithTargetBundle(
                this,
                targetData,
                title,
                null
            ), 42
        )
    }

    /**
     * Code 42 is consumed here and never reaches super. Other codes, such as 43 in GreenActivity,
     * are handled by overrides before reaching this point.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            42 -> passwordVerifiableWrapper.handleResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A plain launch has no extra_rc, so openIntent reads the default 0 and calls
     * super.startActivity.
     */
    override fun startActivity(intent: Intent) {
        passwordVerifiableWrapper.presentForNonPassword(intent)
    }

    /**
     * The intent is actually launched here. A stored code of 0 counts as "no result wanted", so
     * startActivityForResult(i, 0) ends up as a plain start.
     */
    override fun openIntent(target: Intent) {
        val requestCode = target.getIntExtra("extra_rc", 0)
        if (requestCode != 0) {
            super.startActivityForResult(target, requestCode)
        } else {
            super.startActivity(target)
        }
    }

    override fun onCancelled() {
        //Do Nothing in default implementation
    }

    override fun openBundle(target: Bundle?) {
        //Do Nothing by default
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The logout controller gets the first chance at every menu item; only items it rejects
        // fall through to home handling.
        return if (logoutViewController.handleMenuItem(item)) true else onHomeItemSelected(item)
    }

    companion object
}
