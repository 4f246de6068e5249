/*
 * Runs as a fragment that sends activity launches made through startActivity and
 * startActivityForResult to a VerifyPasswordFlow, so a target screen can be gated behind password
 * verification. Injection in onCreate supplies the presenter the flow is built from, and onStart
 * and onStop attach and detach this fragment as the flow's view. The VerifyView callbacks
 * openIntent, openIntentWithTitle and openBundleWithTitle perform the real launches through super.
 * Results come back in onActivityResult, where the request code decides whether they go to the
 * flow or to the fingerprint token controller.
 */
package net.norvemex.mescomptes

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import javax.inject.Inject

import fr.lorveto.batch.BatchManager
import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPasswordFlow
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter
import fr.lorveto.shared.android.authentication.verifypassword.VerifyView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.fingerprint.verification.FingerprintTokenExpiredController
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.password.ExecutorVerifyPasswordCallback

open class PasswordVerifyingActivity : BaseFragment(), VerifyView {

    @Inject
    lateinit var passwordVerifiablePresenter: VerifyPresenter

    @Inject
    lateinit var celebrusWrapper: CelebrusApi

    @Inject
    lateinit var batchWrapper: BatchManager

    private lateinit var fingerprintTokenExpiredViewController: FingerprintTokenExpiredController

    /**
     * Nullable with a private setter: other classes can read the flow, but only this class assigns
     * it. Every use below goes through ?. and falls back to plain behaviour when it is null.
     */
    var verifyPasswordController: VerifyPasswordFlow? = null
        private set

    companion object {
        /**
         * Tags the password screens launched by openIntentWithTitle and openBundleWithTitle, so
         * that their results reach the flow.
         */
        private const val REQUEST_CODE = 81
        /**
         * Results carrying this code go to the fingerprint token controller instead of the flow.
         */
        private const val REQUEST_CODE_FINGERPRINT = 43
        /**
         * Extra key that carries a caller's request code through the flow; openIntent reads it
         * back.
         */
        private const val EXTRA_RC = "extra_rc"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because the flow built on the next line reads
        // passwordVerifiablePresenter, a lateinit that throws if it is read before it is set.
        AppComponentHolder.component.injectPasswordVerifyingActivity(this)

        verifyPasswordController = VerifyPasswordFlow(ExecutorVerifyPasswordCallback(executor), passwordVerifiablePresenter)

        fingerprintTokenExpiredViewController =
            FingerprintTokenExpiredController(
                LifecycleCoroutineContextSwitcher.createForFragment(this)
            )
        // Attached here and detached in onDestroy, so the controller stays bound to the host
        // activity for the fragment's whole lifetime.
        fingerprintTokenExpiredViewController.attach(requireActivity())

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        fingerprintTokenExpiredViewController.detach()
        super.onDestroy()
    }

    override fun trackScreen(`in`: String, screen: String, extras: Map<String, String>?, form: Form?) {
        super.trackScreen(`in`, screen, extras, form)
        celebrusWrapper.trackScreen(screen)
    }

    override fun onResume() {
        super.onResume()
        celebrusWrapper.enableAutoTracking(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // The flow holds this view only between onStart and onStop.
        verifyPasswordController?.attachView(this)
    }

    override fun onStop() {
        verifyPasswordController?.detachView()
        super.onStop()
    }

    override fun startActivity(intent: Intent) {
        // When verifyPasswordController is null, the intent is launched directly.
        verifyPasswordController?.presentForNonPassword(intent) ?: super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        verifyPasswordController?.let {
            // The request code travels with the intent so it can be restored once the password is verified
            intent.putExtra(EXTRA_RC, requestCode)
            it.presentForNonPassword(intent)
        } ?: super.startActivityForResult(intent, requestCode)
    }

    override fun openIntent(target: Intent) {
        // Example: startActivityForResult(intent, 7) stored 7, so the target is relaunched with
        // request code 7. An intent sent through startActivity has no extra and reads 0, which
        // gives a plain launch, so a request code of 0 is also treated as a plain launch. The
        // super calls keep the launch from looping back into the flow through the overrides above.
        val rc = target.getIntExtra(EXTRA_RC, 0)
        if (rc != 0) super.startActivityForResult(target, rc) else super.startActivity(target)
    }

    override fun openIntentWithTitle(target: Intent, @StringRes title: Int?) {
        val activity = requireActivity()
        val intent = VerifyPasswordActivity.LAUNCHER.buildWithTargetIntent(activity, target, title, null)
        // REQUEST_CODE makes the verification screen's result reach
        // verifyPasswordController.handleResult in onActivityResult.
        super.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun openBundle(targetData: Bundle?) {
        //Nothing to do here
    }

    override fun openBundleWithTitle(targetData: Bundle?, @StringRes title: Int?) {
        val context = requireContext()
        val intent = VerifyPasswordActivity.LAUNCHER.buildWithTargetBundle(context, targetData, title, null)
        super.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        // The ?: Unit keeps this branch of type Unit when the flow is null.
        REQUEST_CODE -> verifyPasswordController?.handleResult(resultCode, data) ?: Unit
        REQUEST_CODE_FINGERPRINT -> fingerprintTokenExpiredViewController.onPasswordResult(resultCode)
        else -> super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancelled() {
        //Nothing to do here
    }
}
