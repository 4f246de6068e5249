/*
 * Drives the preparation step: on creation it injects a controller, shows a loader layout and
 * calls start on a background coroutine. The controller reports back through the ScaView methods.
 * Each one opens, on the main thread, either the validation screen that matches the data it
 * received or an error screen. New intents are forwarded to the controller, and Back opens a
 * cancellation screen instead of closing the activity.
 */
package net.norvemex.mescomptes.pisp.preparation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject

import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory
import fr.lorveto.pisp.preparation.PreparationDataSources
import fr.lorveto.pisp.preparation.infrastructure.PispPreparationController
import fr.lorveto.pisp.preparation.infrastructure.ScaView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.error.PispErrorActivity
import net.norvemex.mescomptes.pisp.validation.localkeypass.PispLocalKeyPassValidationActivity
import net.norvemex.mescomptes.pisp.validation.remotekeypass.PispRemoteKeyPassValidationActivity
import net.norvemex.mescomptes.pisp.validation.simple.PispSimpleValidationActivity
import net.norvemex.mescomptes.pisp.validation.sms.PispSmsValidationActivity

class PispPreparationActivity : GreenActivity(), ScaView {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, PispPreparationActivity::class.java)
    }

    @Inject
    lateinit var controller: PispPreparationController

    /**
     * Bound to this activity when it is constructed; runOnBackground and runOnMain choose the
     * thread each block runs on.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection has to come before start reads the controller; without bind the lateinit field
        // stays unset and that call throws.
        AppComponentHolder.component.scopeManager
            .get(
                PispComponent::class.java
            ).preparationComponent(
                PreparationDataSources(this),
            KeyPassStatusRepositoryFactory()
            ).bind(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_loader_activity)

        coroutineSwitcher.runOnBackground { controller.start() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only signals the controller: the new intent is not handed over, and start is not run
        // again.
        coroutineSwitcher.runOnBackground { controller.handleNewIntent() }
    }

    override fun showRetry() =
        coroutineSwitcher.runOnMain {
            startActivity(PispSimpleValidationActivity.createIntent(this@PispPreparationActivity))
        }

    override fun onBackPressed() {
        // super is not called, so Back never closes this activity directly; it opens the
        // cancellation error screen instead.
        coroutineSwitcher.runOnBackground {
            startActivity(PispErrorActivity.cancellationIntent(this@PispPreparationActivity))
        }
    }

    override fun showDeviceName(deviceName: String) =
        coroutineSwitcher.runOnMain {
            startActivity(
                PispRemoteKeyPassValidationActivity.createIntent(
                    this@PispPreparationActivity,
                    deviceName
                )
            )
        }

    override fun showMaskedPhoneNumber(
        phoneNumber: String
    ) = coroutineSwitcher.runOnMain {
        startActivity(PispSmsValidationActivity.createPhoneIntent(this@PispPreparationActivity, phoneNumber))
    }

    override fun showTransactionId(transactionId: String) =
        coroutineSwitcher.runOnMain {
            startActivity(PispLocalKeyPassValidationActivity.createIntent(this@PispPreparationActivity, transactionId))
            // Only this path finishes the activity, so Back from local validation does not return
            // to the loader.
            finish()
        }

    override fun showFailure() =
        coroutineSwitcher.runOnMain {
            startActivity(PispErrorActivity.technicalIntent(this@PispPreparationActivity))
        }
}
