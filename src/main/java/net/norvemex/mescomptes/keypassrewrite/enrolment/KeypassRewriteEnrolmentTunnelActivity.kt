/*
 * Base activity for enrolment steps: each step launches the next through enrolmentLauncher and
 * closes once that step returns. When the "#param1" extra is true, it is passed on to every step
 * and completion returns RESULT_OK to the caller. Otherwise completion opens the enrolled screen
 * and closes the enrolment screens behind it.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.keypassrewrite.hub.enrolled.KeypassRewriteEnrolledActivity

abstract class KeypassRewriteEnrolmentTunnelActivity : GreenActivity() {

    val enrolmentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }

        // This runs for every result, so a cancelled step also closes this one, and only RESULT_OK
        // is passed back.
        finish()
    }

    fun finishEnrolment() {
        if (intent.getBooleanExtra("#param1", false)) {
            setResult(RESULT_OK)
            finish()
        } else {
            startActivity(KeypassRewriteEnrolledActivity.createIntent(this))
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity, so back does not return into enrolment.
            finishAffinity()
        }
    }

    fun launchEnrolmentIntent(intent: Intent) {
        if (getIntent().getBooleanExtra("#param1", false)) {
            intent.putExtra("#param1", true)
        }
        enrolmentLauncher.launch(intent)
    }

    companion object

}
