/*
 * Starts a transaction validation flow, picked by a feature flag, and passes that flow's result
 * back to whoever started this activity. onCreate runs the component's visit on the activity
 * before super.onCreate. It then registers two result launchers and reads the transaction id. On a
 * first start it launches either the new validation screen, with or without its result screen, or
 * the older fragment activity. Each launcher callback returns the child's result code and data,
 * adds a boolean extra that tells which flow answered, and finishes. The companion builds the
 * Intent that carries the id and the screen flag.
 */
package net.norvemex.mescomptes.keypassrewrite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class KeypassRewriteBaseActivity : GreenLockedActivity() {

    /**
     * Read once on first use. It defaults to true when the caller set no #PARAM03 extra.
     */
    private val displayConfirmationScreen by lazy {
        intent.getBooleanExtra("#PARAM03", true)
    }

    /**
     * Only read at the flag check in onCreate. It must be assigned by then, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureFlipper: FeatureFlipper
    private lateinit var keyPassRewriteActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var keyPassOldActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        KeypassRewriteComponent.newBuilder().setAppModule(AppComponentHolder.component).build().visit(this)

        super.onCreate(savedInstanceState)
        // AndroidX requires launchers to be registered before the activity is STARTED. They are
        // registered on every creation, so a result that arrives after recreation still has a
        // callback.
        keyPassRewriteActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            returnNewKeypassResult(result)
        }

        keyPassOldActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                returnOldKeypassResult(result)
            }


        val transactionId = intent.requireStringExtra("#PARAM02")
        // On recreation the flow launched earlier is still open and its result reaches the
        // launchers above.
        if (savedInstanceState != null) return
        // With the flag on and no #PARAM03 extra, the intent comes from createIntent. With
        // #PARAM03 set to false, it comes from createIntentWithoutResultScreen.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            keyPassRewriteActivityLauncher.launch(
                if (displayConfirmationScreen) {
                    KeypassRewriteValidateTransactionActivity.createIntent(
                        this,
                        transactionId
                    )
                } else {
                    KeypassRewriteValidateTransactionActivity.createIntentWithoutResultScreen(
                        this,
                        transactionId
                    )
                }
            )
        } else {
            // The older flow receives the id in a Bundle under TransactionID, not under #PARAM02.
            val bundle = Bundle().apply {
                putString("TransactionID", transactionId)
            }
            keyPassOldActivityLauncher.launch(KeyPassFragmentActivity.newValidationIntent(this, bundle))
        }
    }

    private fun returnNewKeypassResult(result: ActivityResult) {
        // A child that returns no data, such as a cancelled one, still gets a fresh Intent, so the
        // flag always reaches the caller.
        val newIntent = result.data ?: Intent()
        // KeypassRewriteResultContract reads this extra as isFromNewKeypass2022 and defaults it to
        // false.
        newIntent.putExtra("#PARAM01", true)
        setResult(result.resultCode, newIntent)
        finish()
    }

    private fun returnOldKeypassResult(result: ActivityResult) {
        val newIntent = result.data ?: Intent()
        newIntent.putExtra("#PARAM01", false)
        setResult(result.resultCode, newIntent)
        finish()
    }

    companion object {

        /**
         * Creates an Intent that can be used to start [KeypassRewriteBaseActivity]
         */
        @JvmStatic
        fun buildIntent(context: Context, transactionId: String, displayConfirmationScreen: Boolean = true) =
            Intent(context, KeypassRewriteBaseActivity::class.java).apply {
                // These keys must match the ones onCreate and the lazy field read back.
                putExtra("#PARAM02", transactionId)
                putExtra("#PARAM03", displayConfirmationScreen)
            }

        /** [buildIntent] under the names the validating screens call it by. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, transactionId: String, displayConfirmationScreen: Boolean = true) =
            buildIntent(context, transactionId, displayConfirmationScreen)

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, transactionId: String, displayConfirmationScreen: Boolean = true) =
            buildIntent(context, transactionId, displayConfirmationScreen)
    }
}
