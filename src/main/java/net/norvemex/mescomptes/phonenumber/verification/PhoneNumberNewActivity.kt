/*
 * Runs the phone number verification flow as one Compose activity: Dagger injects the view models,
 * then the status view model loads the current phone number status and drives what is shown. While
 * the status is Initial nothing is drawn, an Error shows a dialog that closes the activity, and a
 * ready status builds a navigation graph whose start route is derived from that status. Each
 * private NavGraphBuilder extension registers one route and wires its screen's callbacks to
 * navigation, to other activities or to finish. Push handling is switched off in onStart and back
 * on in onDestroy.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import fr.lorveto.anr.presentation.PhoneNumberViewModel
import fr.lorveto.anr.presentation.activation.EmailActivationCodeViewModel
import fr.lorveto.anr.presentation.activation.PostalActivationCodeViewModel
import fr.lorveto.anr.presentation.creditcard.EnterCreditCardCodeViewModel
import fr.lorveto.anr.presentation.email.EmailValidateViewModel
import fr.lorveto.anr.presentation.postal.PostalAddressViewModel
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeViewModel
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.anr.presentation.status.PhoneNumberStatusUiState
import fr.lorveto.anr.presentation.status.PhoneNumberStatusViewModel
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity
import net.norvemex.mescomptes.phonenumber.activation.PhoneNumberSuccessConfirmationScreen
import net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated.AnrStatusBlockedWhenUpdated
import net.norvemex.mescomptes.phonenumber.anrv2.creditcard.EnterCreditCardCodeStatefulScreen
import net.norvemex.mescomptes.phonenumber.anrv2.postal.PostalActivationCodeScreen
import net.norvemex.mescomptes.phonenumber.anrv2.postal.PostalAddressConfirmationStatefulScreen
import net.norvemex.mescomptes.phonenumber.anrv2.postal.PostalRequestNewCodeScreen
import net.norvemex.mescomptes.phonenumber.anrv2.validationemail.EmailValidateStatefulScreen

/**
 * Hosts every step of the flow in one activity, so the injected view models are shared by all
 * routes for the activity's lifetime.
 */
class PhoneNumberNewActivity : GreenActivity() {

    @Inject
    lateinit var phoneNumberViewModel: PhoneNumberViewModel

    @Inject
    lateinit var emailActivationCodeViewModel: EmailActivationCodeViewModel

    @Inject
    lateinit var postalActivationCodeViewModel: PostalActivationCodeViewModel

    @Inject
    internal lateinit var phoneNumberStatusViewModel: PhoneNumberStatusViewModel

    @Inject
    internal lateinit var emailValidateViewModel: EmailValidateViewModel

    @Inject
    internal lateinit var enterCreditCardCodeViewModel: EnterCreditCardCodeViewModel

    @Inject
    lateinit var postalAddressViewModel: PostalAddressViewModel

    @Inject
    lateinit var postalRequestNewCodeViewModel: PostalRequestNewCodeViewModel

    @Inject
    lateinit var pushNotificationAnalyzer : PushToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before setContent, so every lateinit view model
        // is assigned before any composable reads it; reading one earlier would throw
        // UninitializedPropertyAccessException.
        DaggerPhoneNumberComponent.builder()
                .mainComponent(AppComponentHolder.getComponent())
                .build()
                .routeToNewActivity(this)
        super.onCreate(savedInstanceState)

        setContent {
            phoneNumberStatusViewModel.loadPhoneNumberStatus()

            val uiState by phoneNumberStatusViewModel.state.collectAsState()

            // Only the ready state builds navigation; Initial renders nothing until the status
            // flow emits another value.
            when (uiState) {
                is PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState -> {
                    // The controller is remembered only while this branch stays in composition, so
                    // the back stack lives only as long as the state remains ready.
                    val navController = androidx.navigation.compose.rememberNavController()
                    // uiState is a delegated property, which Kotlin cannot smart cast, hence the
                    // explicit cast even inside the matching branch.
                    PhoneNumberNavHost(
                            navController,
                            uiState as PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState
                    )
                }

                PhoneNumberStatusUiState.Error -> {
                    // Confirming the error dialog ends the whole activity, as there is no retry
                    // path here.
                    MCCommonGeneralErrorDialog(
                            onConfirm = {
                                finish()
                            }
                    )
                }

                PhoneNumberStatusUiState.Initial -> Unit
            }
        }
    }

    @Composable
    private fun PhoneNumberNavHost(
            navController: NavHostController,
            state: PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState
    ) {
        // The first screen is not fixed: toRoute maps the loaded status to one of the routes
        // registered below, so every route it can return must be registered here or NavHost will
        // fail to find it.
        NavHost(
                navController = navController,
                startDestination = phoneNumberStatusViewModel.toRoute(state)
        ) {
            // Each call adds one destination; Navigation throws IllegalArgumentException if any
            // screen navigates to a route that is missing from this list.
            composableRoutePreAddingPhoneNumber(navController)
            composableRoutePhoneNumber(navController, state)
            composableRouteEmailValidation(navController)
            composableRouteEnterCreditCardCode(navController)
            composableRouteEmailActivationCode(navController)
            composableRoutePostalActivationCode(navController)
            composableRoutePostalRequestNewCode()
            composableRoutePostalAddressConfirmation()
            composableRouteSuccessConfirmation()
            composableRouteStatusBlockedWhenUpdatedDialog()
        }
    }

    private fun NavGraphBuilder.composableRoutePreAddingPhoneNumber(navController: NavHostController) {
        // Forwards straight to the phone number entry route
        composable(route = PhoneNumberStatusRoute.PreAddingPhoneNumber.route) {
            navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route)
        }
    }

    private fun NavGraphBuilder.composableRoutePhoneNumber(
            navController: NavHostController,
            state: PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState
    ) {
        composable(route = PhoneNumberStatusRoute.PhoneNumberRoute.route) {
            // Back goes through the activity's dispatcher, so it pops this NavHost's stack first,
            // while the close button ends the activity outright.
            PhoneNumberStatefulScreen(
                    modifier = Modifier,
                    navController = navController,
                    phoneNumberViewModel = phoneNumberViewModel,
                    phoneNumberStatus = state.phoneNumberStatus,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onCloseClick = ::finish
            )
        }
    }

    private fun NavGraphBuilder.composableRouteEmailValidation(navController: NavHostController) {
        // The two path segments are filled in order, number first and country code second, as
        // the number screen builds this route.
        composable(
                route = PhoneNumberStatusRoute.EmailValidation.route + "/{numTel}/{indicatifPays}",
                arguments = listOf(
                        navArgument("numTel") { type = NavType.StringType },
                        navArgument("indicatifPays") { type = NavType.StringType }
                )
        ) { backstackEntry ->
            val numTel = backstackEntry.arguments?.getString("numTel")
            // Both values come from path segments and are passed on as nullable, so a missing
            // arguments bundle reaches the screen as null rather than failing here.
            val indicatifPays = backstackEntry.arguments?.getString("indicatifPays")

            EmailValidateStatefulScreen(
                    navController = navController,
                    emailValidateViewModel = emailValidateViewModel,
                    phoneNumber = numTel,
                    phoneCode = indicatifPays,
                    onEditEmailClick = {
                        startActivity(Intent(this@PhoneNumberNewActivity, EmailEditActivity::class.java))
                        finish()
                    },
                    onConfirmationClick = {
                        navController.navigate("${PhoneNumberStatusRoute.EmailActivation.route}/false")
                    },
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onCloseClick = ::finish
            )
        }
    }

    private fun NavGraphBuilder.composableRouteEnterCreditCardCode(navController: NavHostController) {
        // Expects three path segments in the order number, country code, email; a caller that
        // builds the route with a different order would hand the wrong values to the screen.
        composable(
                route = PhoneNumberStatusRoute.CreditCard.route + "/{numTel}/{indicatifPays}/{emailAdress}",
                arguments = listOf(
                        navArgument("numTel") { type = NavType.StringType },
                        navArgument("indicatifPays") { type = NavType.StringType },
                        navArgument("emailAdress") { type = NavType.StringType }
                )
        ) { backStackEntry ->
            EnterCreditCardCodeStatefulScreen(
                    enterCreditCardCodeViewModel = enterCreditCardCodeViewModel,
                    phoneNumber = backStackEntry.arguments?.getString("numTel"),
                    phoneCode = backStackEntry.arguments?.getString("indicatifPays"),
                    emailAddress = backStackEntry.arguments?.getString("emailAdress"),
                    onConfirmationClick = {
                        navController.navigate("${PhoneNumberStatusRoute.EmailActivation.route}/true")
                    },
                    onRetryClick = {
                        navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route)
                    },
                    onBackPressed = onBackPressedDispatcher::onBackPressed
            )
        }
    }

    private fun NavGraphBuilder.composableRouteEmailActivationCode(navController: NavHostController) {
        // BoolType parses the last segment, so EmailActivation.route followed by /true yields true
        // and /false yields false.
        composable(
                route = PhoneNumberStatusRoute.EmailActivation.route + "/{isLaunchedWithMultipleSteps}",
                arguments = listOf(
                        navArgument("isLaunchedWithMultipleSteps") { type = NavType.BoolType }
                )
        ) { backStackEntry ->
            EmailActivationCodeStatefulScreen(
                    navHostController = navController,
                    emailActivationCodeViewModel = emailActivationCodeViewModel,
                    showStepTwoText = backStackEntry.arguments?.getBoolean(
                            "isLaunchedWithMultipleSteps",
                            false
                    ) ?: false,
                    finish = ::finish
            )
        }
    }

    private fun NavGraphBuilder.composableRoutePostalActivationCode(navController: NavHostController) {
        // Takes no arguments; its three outcomes each push another route onto this same graph.
        composable(
                route = PhoneNumberStatusRoute.PostalActivation.route
        ) {
            PostalActivationCodeScreen(
                    postalActivationCodeViewModel = postalActivationCodeViewModel,
                    onSuccessfulActivation = { navController.navigate(PhoneNumberStatusRoute.SuccessConfirmation.route) },
                    onRequestChangeNumber = { navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route) },
                    onRequestNewCode = { navController.navigate(PhoneNumberStatusRoute.PostalRequestNewCode.route) },
                    finish = ::finish
            )
        }
    }

    private fun NavGraphBuilder.composableRoutePostalRequestNewCode() {
        composable(
                route = PhoneNumberStatusRoute.PostalRequestNewCode.route
        ) {
            // Unlike the other routes, a sent code leaves the graph: a confirmation activity is
            // started with the new code title and description, and this activity finishes.
            PostalRequestNewCodeScreen(
                    viewModel = postalRequestNewCodeViewModel,
                    onNewCodeSent = {
                        startActivity(
                                PhoneNumberConfirmationActivity.createIntent(
                                        this@PhoneNumberNewActivity,
                                        R.string.phone_number_confirm_new_code_title,
                                        R.string.phone_number_confirm_new_code_description,
                                        false
                                )
                        )
                        finish()
                    },
                    onBackClicked = onBackPressedDispatcher::onBackPressed
            )
        }
    }

    private fun NavGraphBuilder.composableRoutePostalAddressConfirmation() {
        // Path segments here come in the order country code then number, the reverse of the email
        // validation and card routes.
        composable(
                route = PhoneNumberStatusRoute.PostalAddressConfirmation.route + "/{indicatifPays}/{numTel}",
                arguments = listOf(
                        navArgument("indicatifPays") { type = NavType.StringType },
                        navArgument("numTel") { type = NavType.StringType }
                )
        ) { backStackEntry ->
            PostalAddressConfirmationStatefulScreen(
                    modifier = Modifier,
                    postalAddressViewModel = postalAddressViewModel,
                    phoneNumber = backStackEntry.arguments?.getString("indicatifPays") ?: "",
                    phoneCode = backStackEntry.arguments?.getString("numTel") ?: "",
                    onConfirmationClick = ::finish,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onCloseClick = ::finish
            )
        }
    }

    private fun NavGraphBuilder.composableRouteSuccessConfirmation() {
        composable(
                route = PhoneNumberStatusRoute.SuccessConfirmation.route
        ) {
            // The terminate button closes the activity, ending the flow after a successful
            // activation.
            PhoneNumberSuccessConfirmationScreen(
                    onTerminateClicked = ::finish
            )
        }
    }

    private fun NavGraphBuilder.composableRouteStatusBlockedWhenUpdatedDialog() {
        composable(
                route = PhoneNumberStatusRoute.BlockedWhenUpdatedDialog.route
        ) {
            // Shown as its own destination, so dismissing it by back pops it like any other
            // screen.
            AnrStatusBlockedWhenUpdated.AnrStatusBlockedWhenUpdatedDialog(
                    onBackPressed = onBackPressedDispatcher::onBackPressed
            )
        }
    }

    override fun onDestroy() {
        // Push handling is turned back on only when the activity is destroyed, not when it merely
        // stops.
        pushNotificationAnalyzer.enable()
        super.onDestroy()
    }

    override fun onStart() {
        // Runs on every start, so push handling stays off whenever the activity becomes visible
        // again.
        pushNotificationAnalyzer.disable()
        super.onStart()
    }

    companion object {
        /**
         * Builds an explicit intent without extras; everything the flow needs is loaded by the
         * status view model after launch.
         */
        fun createIntent(context: Context): Intent = Intent(context, PhoneNumberNewActivity::class.java)
    }
}
