/*
 * Shows a loader while a controller prepares an authorization for the URL passed at launch, then
 * moves on to the matching validation or error activity. The controller is injected in onCreate,
 * and verification starts either at once or after a three-second delay. The controller reports
 * back through the PreparationView callbacks. Each callback either finishes this activity or
 * starts another one on the main thread. Controller work such as authorize and continueAfterSms
 * runs on background coroutines.
 */
package net.norvemex.mescomptes.app2app.aisp.preparation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.app2app.aisp.preparation.PreparationModule
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationGateway
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity
import net.norvemex.mescomptes.app2app.aisp.validation.localkeypass.App2AppLocalKeyPassValidationActivity
import net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass.App2AppRemoteKeyPassValidationActivity
import net.norvemex.mescomptes.app2app.aisp.validation.sms.App2AppSmsValidationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class App2AppPreparationActivity : GreenActivity(), PreparationView {

    companion object {
        /**
         * The URL is stored under the same extra key that openBundle reads, so the two keys must
         * stay identical.
         */
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, App2AppPreparationActivity::class.java)
                .putExtra("param#0009", url)
        /**
         * CLEAR_TOP together with SINGLE_TOP reuses an existing instance in the task, so the
         * intent arrives through onNewIntent instead of onCreate.
         */
        fun createSingleTopIntent(context: Context) : Intent = Intent(context, App2AppPreparationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * Filled in by the injection call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller : PreparationGateway

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency injection
        AppComponentHolder.component.scopeManager
            .get(App2AppAispComponent::class.java)
            .preparationComponent(PreparationModule(this))
            .prepare(this)

        // Injection runs before super.onCreate, so controller is ready when it is read below.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_loader_activity)

        // When isNotPasswordLogin is true, verification starts 3000 ms later on a coroutine;
        // otherwise it runs directly inside onCreate.
        if (controller.isNotPasswordLogin) {
            coroutineSwitcher.runOnMain {
                executeAfter(3000) {
                    passwordVerifiableWrapper.startVerification()
                }
            }
        } else {
            passwordVerifiableWrapper.startVerification()
        }


    }

    /**
     * Reached when this activity is relaunched with the single-top intent, which resumes the flow
     * after SMS validation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        coroutineSwitcher.runOnBackground {
            controller.continueAfterSms()
        }
    }

    /**
     * Waits on Dispatchers.Default, then switches to Main, so body always runs on the main thread;
     * for example, 3000 runs body about three seconds later.
     */
    private suspend fun executeAfter(
        timeMillis: Long,
        body: suspend () -> Unit
    ) {
        withContext(Dispatchers.Default) {
            delay(timeMillis)
            withContext(Dispatchers.Main) {
                body()
            }
        }

    }

    /**
     * Controller calls start on background coroutines, so this callback and the ones below switch
     * to the main thread before starting an activity.
     */
    override fun showRegistrationRequired() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.noOptionIntent(this@App2AppPreparationActivity))
        }
    }

    override fun onCancelled() {
        finish()
    }


    /**
     * The target argument is not read; the URL comes from the launching intent's extra instead.
     */
    override fun openBundle(target: Bundle?) {
        coroutineSwitcher.runOnBackground {
            controller.authorize(intent.requireStringExtra("param#0009"))
        }
    }

    override fun showSmsConfirmation(phoneNumber: String, tppName: String) {
        coroutineSwitcher.runOnMain {
            startActivity(
                App2AppSmsValidationActivity.createValidationIntent(
                    this@App2AppPreparationActivity,
                    phoneNumber,
                    tppName
                )
            )
        }
    }

    override fun navigateToTransaction(transactionId: String) {
        coroutineSwitcher.runOnMain {
            startActivity(
                App2AppLocalKeyPassValidationActivity.newIntent(
                    this@App2AppPreparationActivity,
                    transactionId
                )
            )
        }
    }

    override fun showDeviceConfirmation(deviceName: String, tppName: String) {
        coroutineSwitcher.runOnMain {
            startActivity(
                App2AppRemoteKeyPassValidationActivity.createIntent(
                    this@App2AppPreparationActivity,
                    deviceName,
                    tppName
                )
            )
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppPreparationActivity))
        }
    }
}
