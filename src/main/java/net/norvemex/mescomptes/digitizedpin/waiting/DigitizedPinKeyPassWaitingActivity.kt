/*
 * Runs the digitized PIN key-pass waiting flow in its own activity and reports the outcome as the
 * activity result: dismissing sets RESULT_CANCELED, completing sets RESULT_OK, and both finish the
 * activity.
 */
package net.norvemex.mescomptes.digitizedpin.waiting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import net.norvemex.mescomptes.GreenActivity

class DigitizedPinKeyPassWaitingActivity : GreenActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras. Launch it for a result to learn how the wait
         * ended.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                DigitizedPinKeyPassWaitingActivity::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DigitizedPinKeyPassWaitingStateContent(
                onDismiss = {
                    setResult(RESULT_CANCELED)
                    finish()
                },
                onComplete = {
                    setResult(RESULT_OK)
                    finish()
                }
            )
        }
    }
}
