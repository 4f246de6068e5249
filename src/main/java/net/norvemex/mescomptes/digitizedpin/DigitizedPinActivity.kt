/*
 * Hosts the digitized PIN flow as one Compose navigation graph that starts at eligibility and
 * moves to an SMS waiting screen or the PIN display, driven by callbacks from each screen.
 * Dependencies are injected before super.onCreate, and the injected PushToggle is disabled on
 * create and re-enabled in onDestroy. Contract extras are read lazily from the launch intent. An
 * OTP comes through a separate intent with clear-top and single-top flags: a running instance
 * stores it in otp from onNewIntent and routes to the phone waiting screen, which reads otp as its
 * credentials.
 */
package net.norvemex.mescomptes.digitizedpin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.pin_digitized.Route
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinEligibilityStateContent
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinInaccessibleOperationScreen
import net.norvemex.mescomptes.digitizedpin.pindisplay.DigitizedPinDisplayStateContent
import net.norvemex.mescomptes.digitizedpin.sms.DigitizedPinSmsPhoneWaitingState
import net.norvemex.mescomptes.digitizedpin.sms.DigitizedPinSmsTabletWaitingState
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class DigitizedPinActivity : GreenActivity() {

    @Inject
    lateinit var pushNotificationAnalyzer: PushToggle

    /**
     * Lazy, so the extra is first read when the eligibility screen composes, not when the activity
     * is created.
     */
    private val contractId by lazy { intent.requireStringExtra(PARAM_1) }
    private val maskedPan by lazy { intent.getStringExtra(PARAM_2).orEmpty() }
    /**
     * Stored under PARAM_4 because PARAM_3 is reserved for the OTP intent.
     */
    private val cardType by lazy { intent.getStringExtra(PARAM_4).orEmpty() }

    /**
     * Assigned inside setContent, so the navigation helpers below only work once the content has
     * been composed.
     */
    lateinit var navController: NavHostController

    /**
     * Shared between the intents and the SMS phone waiting screen; both back actions reset it to
     * null so a later visit to that screen is not given an old code.
     */
    private var otp: String? = null

    private fun displayContact() {
        startActivity(ContactActivity.createIntent(this))
        finish()
    }

    private fun displayProfileAndParameter() {
        val intent = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null)
        startActivity(intent)
        finish()
    }

    private fun goToPinSmsTabletWaitingScreen(phoneNumber: String) {
        // The phone number replaces the {phoneNumber} placeholder in the route string and is read
        // back as the "phoneNumber" argument in the tablet waiting destination.
        navController.navigate(Route.SmsTabletWaitingRoute.route.replace("{phoneNumber}", phoneNumber))
    }

    private fun navigateToEligibility() {
        navController.navigate(route = Route.EligibilityRoute.route)
    }

    private fun goToPinDisplayScreen() {
        navController.navigate(Route.DisplayRoute.route)
    }

    private fun goToPinSmsPhoneWaitingScreen() {
        // launchSingleTop keeps a repeated OTP delivery from stacking a second copy of this screen
        // when it is already on top.
        navController.navigate(Route.SmsPhoneWaitingRoute.route) {
            launchSingleTop = true
        }
    }

    private fun onFinish() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so pushNotificationAnalyzer is set before disable()
        // is called below.
        DigitizedPinActivityComponentHolder.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        otp = intent.getStringExtra(PARAM_3)

        // A fresh instance launched only to carry an OTP is closed at once: it was started without
        // the contract extras, so reading contractId would throw. When an
        // instance is already running, the OTP arrives through onNewIntent instead.
        if (otp != null) {
            finish()
        }

        // Paired with enable() in onDestroy, so this toggle stays off for the activity's whole
        // lifetime.
        pushNotificationAnalyzer.disable()

        setContent {

            navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = Route.EligibilityRoute.route
            ) {

                // Eligibility is the hub: its callbacks lead to the PIN display, the phone or
                // tablet SMS wait, or out to contact or profile, and both SMS screens return here
                // on back.
                composable(route = Route.EligibilityRoute.route) {
                    DigitizedPinEligibilityStateContent(
                        contractId = contractId,
                        maskedPan = maskedPan,
                        onBack = ::finish,
                        onMissedNumberAction = ::displayProfileAndParameter,
                        onMissedMailAction = ::displayContact,
                        onWarningPrimaryAction = ::goToPinDisplayScreen,
                        onPinChanged = ::goToPinSmsTabletWaitingScreen,
                        onWarningSecondaryAction = ::goToPinSmsPhoneWaitingScreen,
                    )
                }

                composable(route = Route.SmsPhoneWaitingRoute.route) {
                    DigitizedPinSmsPhoneWaitingState(
                        credentials = otp,
                        onBackClick = {
                            otp = null
                            navigateToEligibility()
                        },
                        onRetry = ::displayContact,
                        onIllegix = ::goToPinDisplayScreen
                    )
                }

                // If the phoneNumber argument is absent, the inaccessible-operation screen is
                // shown instead of the tablet waiting screen.
                composable(route = Route.SmsTabletWaitingRoute.route) { backStackEntry ->
                    val arguments = backStackEntry.arguments
                    arguments?.getString("phoneNumber")?.let { phoneNumber ->
                        DigitizedPinSmsTabletWaitingState(
                            phoneNumber = phoneNumber,
                            onBack = {
                                otp = null
                                navigateToEligibility()
                            },
                            onRetry = ::displayContact,
                            onDismiss = ::goToPinDisplayScreen
                        )
                    } ?: run {
                        DigitizedPinInaccessibleOperationScreen(onContactAdvisorButtonClick = ::displayContact, onFinishButtonClick = ::finish)
                    }
                }

                composable(route = Route.DisplayRoute.route) {
                    DigitizedPinDisplayStateContent(
                        cardType = cardType,
                        onRetry = ::displayContact,
                        onFinish = ::onFinish,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the DigitizedPinComponent held by the application-wide scope manager when the
        // activity is destroyed.
        AppComponentHolder.component.scopeManager.disposeComponent(DigitizedPinComponent::class.java)
        super.onDestroy()
        pushNotificationAnalyzer.enable()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Overwritten on every new intent, so an intent without the OTP extra clears any stored
        // code and triggers no navigation.
        otp = intent.getStringExtra(PARAM_3)
        if (otp != null) {
            goToPinSmsPhoneWaitingScreen()
        }
    }

    companion object {
        /**
         * maskedPan and cardType may be null here; the activity then reads them as empty
         * strings.
         */
        fun createIntent(context: Context, contractId: String, maskedPan: String?, cardType: String?): Intent =
            Intent(context, DigitizedPinActivity::class.java)
                .putExtra(PARAM_1, contractId)
                .putExtra(PARAM_2, maskedPan)
                .putExtra(PARAM_4, cardType)

        /**
         * Clear-top plus single-top delivers this intent to an existing instance through
         * onNewIntent instead of starting a second copy of the activity.
         */
        fun createOtpIntent(context: Context, otp: String): Intent {
            return Intent(context, DigitizedPinActivity::class.java)
                .putExtra(PARAM_3, otp)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        /**
         * Extra keys: PARAM_3 carries only the OTP, while the other three carry the contract data
         * set by createIntent.
         */
        private const val PARAM_1 = "PARAM#1"
        private const val PARAM_2 = "PARAM#2"
        private const val PARAM_3 = "PARAM#3"
        private const val PARAM_4 = "PARAM#4"
    }
}
