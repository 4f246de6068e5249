/*
 * Hosts the card ceiling waiting content in an activity and turns its two outcomes into an
 * activity result. Dismissing finishes with RESULT_CANCELED, and pending finishes with RESULT_OK.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.waiting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import net.norvemex.mescomptes.GreenActivity

class CardCeilingsWaitingActivity : GreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CardCeilingKeyPassWaitingStateContent(
                onDismiss = {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                },
                onPending = {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            )

        }
    }

    /**
     * Builds an explicit intent with no extras; callers that need the cancel or OK outcome must
     * start it in a way that returns a result.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CardCeilingsWaitingActivity::class.java)
        }
    }
}
