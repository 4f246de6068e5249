/*
 * Launches CashbackCheckPFMBeforeSubscriptionActivity through the Activity Result API, taking no
 * input and yielding only the raw result code.
 */
package net.norvemex.mescomptes.extrabankingservices.details.cashback

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMBeforeSubscriptionActivity

class CashbackCheckPFMContract : ActivityResultContract<Unit, Int>() {

    /**
     * Delegates intent building to the activity's factory, always passing false as its second
     * argument.
     */
    override fun createIntent(context: Context, input: Unit): Intent = CashbackCheckPFMBeforeSubscriptionActivity.createIntent(context, false)

    /**
     * Ignores the returned intent and its extras, so callers branch on the result code alone.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
