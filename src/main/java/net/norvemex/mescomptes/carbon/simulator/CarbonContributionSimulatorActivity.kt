/*
 * Hosts a Compose carbon contribution simulator whose navigation graph receives the three injected
 * step view models. The two extras set by createIntent are read back in onCreate and passed to the
 * graph. When the graph calls validateKeypass, the keypass screen opens. An OK result starts
 * step-three validation, and any other result closes the activity.
 */
package net.norvemex.mescomptes.carbon.simulator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorStep2ViewModel
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionStep3ViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.carbon.simulator.di.DaggerCarbonSimulatorComponent
import net.norvemex.mescomptes.carbon.simulator.navigation.CarbonContributionSimulatorNavGraph
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Carbon contribution simulator activity
 */
internal class CarbonContributionSimulatorActivity : GreenActivity() {

    companion object {

        private const val PARAM01 = "#PARAM01"
        private const val ID_PROJECT = "#PARAM02"

        /**
         * Either extra may be null. In that case getString in onCreate returns null and the graph
         * receives null.
         */
        fun createIntent(context: Context, title: String?, projectId: String?): Intent {
            return Intent(context, CarbonContributionSimulatorActivity::class.java)
                .putExtra(PARAM01, title)
                .putExtra(ID_PROJECT, projectId)
        }

    }

    @Inject
    lateinit var stepOneViewModel: CarbonContributionSimulatorViewModel

    @Inject
    lateinit var stepTwoViewModel: CarbonContributionSimulatorStep2ViewModel

    @Inject
    lateinit var stepThreeViewModel: CarbonContributionStep3ViewModel

    @Inject
    lateinit var pushNotificationAnalyzer: PushToggle

    private lateinit var keyPassLauncher: ActivityResultLauncher<Intent>

    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit view models and the push toggle
        // are set before any lifecycle callback can use them.
        DaggerCarbonSimulatorComponent
            .builder()
            .setAppComponent(AppComponentHolder.component)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // This must happen during creation, because registerForActivityResult throws once the
        // activity has reached STARTED. It cannot wait until the first launchKeyPass call.
        registerKeyPassLauncher()

        setContent {
            navController = rememberNavController()
            // The project id extra is passed as amount and the title as message. Back goes through
            // the dispatcher, so any registered back callbacks run before the default handling.
            CarbonContributionSimulatorNavGraph(
                navController = navController,
                onBackClicked = { onBackPressedDispatcher.onBackPressed() },
                onFinishClicked = { finish() },
                stepOneViewModel = stepOneViewModel,
                stepTwoViewModel = stepTwoViewModel,
                stepThreeViewModel = stepThreeViewModel,
                message = intent.extras?.getString(PARAM01),
                amount = intent.extras?.getString(ID_PROJECT),
                validateKeypass = { transactionId -> launchKeyPass(transactionId) }
            )
        }
    }

    override fun onDestroy() {
        pushNotificationAnalyzer.enable()
        super.onDestroy()
    }

    /**
     * Push is disabled on every start but re-enabled only in onDestroy. It therefore stays off
     * while the activity is stopped in the background.
     */
    override fun onStart() {
        pushNotificationAnalyzer.disable()
        super.onStart()
    }

    /**
     * The confirmation screen is turned off, and the outcome arrives in the callback set up by
     * registerKeyPassLauncher.
     */
    private fun launchKeyPass(transactionId: String) {
        keyPassLauncher.launch(
            KeypassRewriteBaseActivity.createIntent(
                context = this,
                transactionId = transactionId,
                displayConfirmationScreen = false
            )
        )
    }

    private fun registerKeyPassLauncher() {
        keyPassLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result other than OK, including the user leaving the keypass screen, ends the
            // whole simulator instead of returning to step three.
            if (it.resultCode == Activity.RESULT_OK) {
                stepThreeViewModel.initValidation()
            } else {
                finish()
            }
        }
    }
}
