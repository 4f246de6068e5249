/*
 * Adapts an Intent that is already built into a launch contract. It turns the reply into a
 * KeypassValidationResult, and a missing Intent or flag yields false.
 */
package net.norvemex.mescomptes.keypassrewrite

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

internal class KeypassRewriteResultContract : ActivityResultContract<Intent, KeypassValidationResult>() {

    /**
     * Returns the input unchanged, so the caller chooses the target activity.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): KeypassValidationResult {
        return KeypassValidationResult(
            ActivityResult(resultCode, intent),
            intent?.getBooleanExtra("#PARAM01", false) ?: false
        )
    }
}
