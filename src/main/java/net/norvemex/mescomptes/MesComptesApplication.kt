/*
 * Application entry point that sets global configuration, initializes the dependency-injection
 * holders, injects itself, and applies startup settings. Order matters in onCreate: configureSdk
 * runs first, both holders are set up before super.onCreate, and the lateinit fields can be used
 * only after injectApplication. The class also acts as WafErrorView and receives
 * saveState/restoreState calls. These open DialogActivity or keypass screens from the application
 * context, so every launched intent carries NEW_TASK.
 */
package net.norvemex.mescomptes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import fr.lorveto.android.common.BnpApplication
import fr.lorveto.android.common.CommonComponent
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.android.InjectorHolder
import fr.lorveto.shared.android.darkmode.DarkModeController
import fr.lorveto.shared.android.darkmode.repository.DarkMode
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import javax.inject.Inject
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalPopInActivity
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.KeypassRewriteActivationStep2Activity
import net.norvemex.mescomptes.keypassrewrite.transaction.pending.KeypassRewritePendingTransactionsActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.validate.KeypassRewriteValidateTransactionActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ContextInitializer
import net.norvemex.mescomptes.push.keypass.KeypassDispatcherActivity
import net.norvemex.mescomptes.splashscreen.SplashActivity

/**
 * Application class that configures the SDK and initializes the application modules
 */
class MesComptesApplication : BnpApplication(), WafErrorView {

    @Inject
    lateinit var stethoWrapper: ContextInitializer

    @Inject
    lateinit var darkModeWrapper: DarkModeController

    @Inject
    lateinit var pushNotificationAnalyzer: PushToggle

    @Inject
    lateinit var deviceManager: DeviceInfoManager

    override fun onCreate() {
        configureSdk()

        InjectorHolder.initialize(this)

        AppComponentHolder.INSTANCE.init(this, this)

        super.onCreate()
        // From here on the four injected fields are set, and the lines below depend on them.
        AppComponentHolder.component.injectApplication(this)

        // Forces the light appearance at every start, whatever the system setting.
        darkModeWrapper.setDarkMode(DarkMode.LIGHT)
        stethoWrapper.initialize(this)
        initAdobeMobile("<ADOBE_LAUNCH_APP_ID>")

        // On tablets the push toggle is disabled at each start.
        if (deviceManager.isTablet) pushNotificationAnalyzer.disable()
    }

    /**
     * Returns the same component that AppComponentHolder holds, so it is valid only after init has
     * run.
     */
    override val bnpComponent: CommonComponent get() = AppComponentHolder.component


    /**
     * Writes global AppConfig values, which must be in place before the injectors are initialized.
     */
    fun configureSdk() {
        AppConfig.baseUrl = "net.norvemex.mescomptes"
        AppConfig.logEnabled = false
        AppConfig.environment = parseBuildType("release")
        AppConfig.apiKey = getString(R.string.app_name)
        AppConfig.clientId = "4.58.1"
        AppConfig.debugMode = true
    }

    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {
        // DialogActivity.createIntent already adds NEW_TASK, which allows this launch from the
        // application context.
        startActivity(DialogActivity.createIntent(this, wafErrorDisplayModel.title, wafErrorDisplayModel.message))
    }

    override fun saveState(transaction: Bundle) {
        // Opens the pending-transactions list in a new task; the bundle is not read.
        startActivity(KeypassRewritePendingTransactionsActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun restoreState(transaction: Bundle) {
        // The bundle's "TAG" string and the whole bundle are passed to the keypass popup, which
        // opens in a new task.
        startActivity(
            KeyPassFragmentActivity.newPopupIntent(
                this,
                transaction.getString("TAG"),
                transaction
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    /**
     * Builds a new list of the five activity classes on each call.
     */
    override fun getTrackedActivities(): List<Class<out Activity>> = listOf(
        SplashActivity::class.java,
        KeypassDispatcherActivity::class.java,
        KeypassRewriteActivationStep2Activity::class.java,
        KeypassRewriteValidateTransactionActivity::class.java,
        Af90KeyPassLocalPopInActivity::class.java
    )
}
