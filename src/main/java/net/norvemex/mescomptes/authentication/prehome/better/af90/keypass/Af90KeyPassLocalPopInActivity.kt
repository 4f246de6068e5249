/*
 * Shows a Compose pop-in that lets the user continue or cancel a digital-key check for one
 * transaction. The injected view model receives each choice together with the transaction id.
 * RESULT_OK is set only when the screen reports authentication. onFinish closes without setting a
 * result, which leaves the caller with the default RESULT_CANCELED.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInViewModel
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90KeyPassLocalPopInActivity : BaseActivity() {

    @Inject
    lateinit var af90ScaDigitalKeyPopInViewModel: PopInViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the view model is set before the content is
        // built.
        Af90KeyPassComponent.builder()
            .setMainDependencies(AppComponentHolder.component)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        // Reads the transaction id with requireStringExtra, so an intent that does not carry this
        // key cannot supply one.
        val transactionId = intent.requireStringExtra(LOCAL_TRANSACTION_ID_KEY)

        setContent {
            Af90KeyPassLocalPopInScreen(
                viewModel = af90ScaDigitalKeyPopInViewModel,
                onContinue = {
                    af90ScaDigitalKeyPopInViewModel.validateScaDigitalKey(transactionId)
                },
                onCancel = {
                    af90ScaDigitalKeyPopInViewModel.cancelScaDigitalKey(transactionId)
                },
                onAuthenticated = {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                onFinish = { finish() }
            )
        }
    }

    companion object {
        /**
         * The key is private, so createIntent is the only way in this file to put the transaction
         * id where onCreate reads it.
         */
        private const val LOCAL_TRANSACTION_ID_KEY = "PARAM_034653"

        fun createIntent(context: Context, transactionId: String): Intent {
            return Intent(
                context,
                Af90KeyPassLocalPopInActivity::class.java
            ).apply { putExtra(LOCAL_TRANSACTION_ID_KEY, transactionId) }
        }
    }
}
