/*
 * When the fingerprint verification calls render, the controller sends the user to the password
 * check screen. Once the caller passes that screen's result code to onPasswordResult, it stops or
 * restarts fingerprint listening on a background thread. attach must run first, because render
 * reads the lateinit activity. The controller must also be assigned before onPasswordResult runs,
 * and detach removes this view from the verification.
 */
package net.norvemex.mescomptes.fingerprint.verification

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import fr.lorveto.fingerprint.verification.infrastructure.FingerprintHandlerAdapter
import fr.lorveto.fingerprint.verification.infrastructure.VerificationView
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class FingerprintTokenExpiredController(
        private val threadManager: CoroutineSwitcher
) : VerificationView {
    private val eventRegistry = AppComponentHolder.getComponent()
    lateinit var activity: Activity
    lateinit var controller: FingerprintHandlerAdapter

    fun attach(activity: Activity) {
        this.activity = activity
        eventRegistry.getFingerprintVerification().addView(this)
        eventRegistry.injectFingerprintVerification(this)
    }

    fun detach() {
        eventRegistry.getFingerprintVerification().removeView(this)
    }

    override fun render() {
        threadManager.runOnMain {
            // Using CLEAR_TOP together with SINGLE_TOP reuses a password screen already in the
            // task instead of stacking a second copy if render fires again.
            activity.startActivityForResult(
                    VerifyPasswordActivity.LAUNCHER.buildWithTargetBundle(activity)
                            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(FLAG_ACTIVITY_SINGLE_TOP),
                    REQUEST_CODE
            )
        }
    }

    fun onPasswordResult(resultCode: Int) {
        threadManager.runOnBackground {
            // A successful password check ends fingerprint listening. Any other code, including
            // RESULT_CANCELED when the user backs out, starts listening again.
            if (resultCode == RESULT_OK) {
                controller.stopListening()
            } else {
                controller.startListening()
            }
        }
    }


    companion object {
        private const val REQUEST_CODE = 43
    }
}
