/*
 * Short-lived activity that takes a credential URL and passes it on to the SMS validation screen
 * of whichever flow is active, then closes. It shows a loader layout and asks the app scope
 * manager for an App2App AISP component first and a PISP component second. It then starts the
 * matching validation activity with the URL read from the extra that createIntent writes. If
 * neither component is found, it finishes without starting anything.
 */
package net.norvemex.mescomptes.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.validation.sms.App2AppSmsValidationActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationActivity

class OtpRouter : GreenActivity() {

    companion object {
        /**
         * Clear-top plus single-top reuses an OtpRouter already at the top of the task instead of
         * stacking a new one. The URL is stored under the key both open methods read.
         */
        fun createIntent(context: Context, credentialUrl: String): Intent {
            return Intent(context, OtpRouter::class.java)
                .putExtra("param#666", credentialUrl)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }


    fun openApp2AppSmsValidation() {
        // Same key createIntent writes. The credential URL is passed to the validation intent
        // unchanged.
        val otp = intent.requireStringExtra("param#666")

        startActivity(App2AppSmsValidationActivity.createCredentialIntent(this, otp))
    }

    fun openPispSmsValidation() {
        // Reads the same extra as the AISP path, so one intent serves either flow.
        val otp = intent.requireStringExtra("param#666")

        startActivity(PispSmsValidationActivity.createCredentialIntent(this, otp))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_loader_activity)

        // Both lookups run on every create. A null result means that component was not found.
        val app2AppAispComponent = AppComponentHolder.component.scopeManager.findComponent(App2AppAispComponent::class.java)
        val pispComponent = AppComponentHolder.component.scopeManager.findComponent(PispComponent::class.java)

        // AISP takes precedence, so if both components exist only the App2App validation starts.
        if (app2AppAispComponent != null){
            openApp2AppSmsValidation()
            // finish is called in every branch, so this loader never stays open after routing.
            finish()
        } else if (pispComponent != null) {
            openPispSmsValidation()
            finish()
        } else {
            // Neither validation flow is available
            finish()
        }

    }


}
