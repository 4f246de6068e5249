/*
 * Hosts a Compose navigation flow for adding and verifying a phone number, with screens for email
 * validation, card code entry, email or postal activation codes and a success screen. onCreate
 * first injects the view models, then loads the phone number status and watches its state. Once
 * that state is ready it builds a NavHost whose start screen is derived from the status. Each
 * route connects one screen to an injected view model and to callbacks that either navigate to
 * another route or close the activity. The postal address route launches a confirmation activity
 * with request code 1000, and onActivityResult turns that result into RESULT_OK for this activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2

import android.app.Activity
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
import androidx.navigation.compose.rememberNavController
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
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber.Af90ScaRequiredAddPhoneNumberConfirmationActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber.PhoneNumberStatefulScreen
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.activation.PhoneNumberSuccessConfirmationScreen
import net.norvemex.mescomptes.phonenumber.verification.EmailActivationCodeStatefulScreen
import net.norvemex.mescomptes.phonenumber.verification.DaggerPhoneNumberComponent
import net.norvemex.mescomptes.phonenumber.anrv2.creditcard.EnterCreditCardCodeStatefulScreen
import net.norvemex.mescomptes.phonenumber.anrv2.postal.PostalActivationCodeScreen
import net.norvemex.mescomptes.phonenumber.anrv2.postal.PostalAddressConfirmationStatefulScreen
import net.norvemex.mescomptes.phonenumber.anrv2.postal.PostalRequestNewCodeScreen
import net.norvemex.mescomptes.phonenumber.anrv2.validationemail.EmailValidateStatefulScreen

/**
 * View models are injected fields, not looked up per destination, so every route and every
 * recomposition of this activity object uses the same instances.
 */
class StrongAuthenticationPhoneNumberNewActivity : GreenLockedActivity() {

    /**
     * All eight lateinit fields are set by the injection call at the start of onCreate. Reading
     * any of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var postalRequestNewCodeViewModel: PostalRequestNewCodeViewModel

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

    companion object {
        /**
         * Plain explicit intent with no extras: the first screen comes from the loaded status,
         * never from the intent.
         */
        fun createIntent(context: Context) =
            Intent(context, StrongAuthenticationPhoneNumberNewActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before setContent, so every view model field is
        // set by the time the composition below reads it.
        DaggerPhoneNumberComponent.builder().mainComponent(AppComponentHolder.component)
            .build().routeToStrongAuthenticationActivity(this)

        super.onCreate(savedInstanceState)

        setContent {

            // This is a plain call in the composable body, so it runs on the first composition and
            // again each time this lambda recomposes, including recompositions caused by the state
            // read below.
            phoneNumberStatusViewModel.loadPhoneNumberStatus()

            // Reading through the by delegate subscribes this lambda to the state, so each new
            // value re-runs the when below.
            val phoneNumberState by phoneNumberStatusViewModel.state.collectAsState()
            when (phoneNumberState) {
                is PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState -> {
                    // The nav controller is remembered only inside the ready branch. If the state
                    // moves to Error, the controller and its back stack are dropped from the
                    // composition.
                    val navController: NavHostController = rememberNavController()
                    // A delegated property cannot be smart-cast, so the ready state is cast
                    // explicitly to reach its fields.
                    val readyStatus = phoneNumberState as PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState
                    PhoneNumberNavHost(
                        navController,
                        readyStatus,
                    )
                }
                // Confirming the dialog closes the activity without setting a result.
                PhoneNumberStatusUiState.Error -> {
                    MCCommonGeneralErrorDialog(
                        onConfirm = ::finish
                    )
                }
                // Nothing is drawn until the load produces either a ready or an error state.
                PhoneNumberStatusUiState.Initial -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * For request 1000, neither resultCode nor data is read. A cancelled confirmation screen still
     * ends this activity with RESULT_OK. Every other request code goes to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000: request code of the Af90 confirmation screen started from the postal address route
        if (requestCode == 1000) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Composable
    private fun PhoneNumberNavHost(
        navController: NavHostController,
        readyStatus: PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState
    ) {
        // The route returned by toRoute must match one of the patterns registered in the builder,
        // or the graph has no valid start destination.
        NavHost(
            navController = navController,
            startDestination = phoneNumberStatusViewModel.toRoute(readyStatus),
            builder = {
                composableRoutePreAddingPhoneNumber(navController)
                composableRoutePhoneNumber(navController, readyStatus)
                composableRouteEmailValidation(navController)
                composableRouteEnterCreditCardCode(navController)
                composableRouteEmailActivationCode(navController)
                composableRoutePostalActivationCode(navController)
                composableRoutePostalRequestNewCode()
                composableRoutePostalAddressConfirmation()
                composableRouteSuccessConfirmation()
            }
        )
    }

    /**
     * This destination draws nothing and calls navigate during composition, so it moves straight
     * on to the phone number route. It is not popped, so it stays beneath the phone number screen
     * on the back stack.
     */
    private fun NavGraphBuilder.composableRoutePreAddingPhoneNumber(
        navController: NavHostController
    ) {
        composable(
            route = PhoneNumberStatusRoute.PreAddingPhoneNumber.route,
            content = {
                navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route)
            }
        )
    }

    /**
     * Back presses go through the activity dispatcher, so the NavHost pops its own stack first.
     * The close action finishes the activity outright.
     */
    private fun NavGraphBuilder.composableRoutePhoneNumber(
        navController: NavHostController,
        readyStatus: PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState
    ) {
        composable(
            route = PhoneNumberStatusRoute.PhoneNumberRoute.route,
            content = {
                PhoneNumberStatefulScreen(
                    modifier = Modifier,
                    navController = navController,
                    phoneNumberViewModel = phoneNumberViewModel,
                    phoneNumberStatus = readyStatus.phoneNumberStatus,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onCloseClick = ::finish
                )
            }
        )
    }

    private fun NavGraphBuilder.composableRouteEmailValidation(
        navController: NavHostController
    ) {
        // Callers must append the phone number and then the country code. For example, navigating
        // to the EmailValidation route plus "/0600000000/33" gives numTel "0600000000" and
        // indicatifPays "33". Both values stay nullable when the arguments bundle is missing.
        composable(
            route = "${PhoneNumberStatusRoute.EmailValidation.route}/{numTel}/{indicatifPays}",
            arguments = listOf(
                navArgument("numTel") { type = NavType.StringType },
                navArgument("indicatifPays") { type = NavType.StringType }
            ),
            content = {
                val numTel = it.arguments?.getString("numTel")
                val indicatifPays = it.arguments?.getString("indicatifPays")

                fun openEmailEdit() {
                    // This leaves the flow entirely: the email edit screen is started and this
                    // activity finishes without setting a result.
                    startActivity(Intent(this@StrongAuthenticationPhoneNumberNewActivity, EmailEditActivity::class.java))
                    finish()
                }

                fun navigateEmailActivationCodeFalse() {
                    // Passing false means the email activation screen is told not to show its
                    // step-two text. The card code route passes true instead.
                    navController.navigate("${PhoneNumberStatusRoute.EmailActivation.route}/false")
                }

                EmailValidateStatefulScreen(
                    navController = navController,
                    emailValidateViewModel = emailValidateViewModel,
                    phoneNumber = numTel,
                    phoneCode = indicatifPays,
                    onEditEmailClick = ::openEmailEdit,
                    onConfirmationClick = ::navigateEmailActivationCodeFalse,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onCloseClick = ::finish
                )
            }
        )
    }

    private fun NavGraphBuilder.composableRouteEnterCreditCardCode(
        navController: NavHostController
    ) {
        // Three path segments are expected in this order: phone number, country code, email
        // address.
        composable(
            route = "${PhoneNumberStatusRoute.CreditCard.route}/{numTel}/{indicatifPays}/{emailAdress}",
            arguments = listOf(
                navArgument("numTel") { type = NavType.StringType },
                navArgument("indicatifPays") { type = NavType.StringType },
                navArgument("emailAdress") { type = NavType.StringType }
            ),
            content = {
                val numTel = it.arguments?.getString("numTel")
                val indicatifPays = it.arguments?.getString("indicatifPays")
                val emailAdress = it.arguments?.getString("emailAdress")

                fun navigateEmailActivationCodeTrue() {
                    // Passing true turns on the step-two text on the email activation screen,
                    // since this path reaches it after an extra step.
                    navController.navigate("${PhoneNumberStatusRoute.EmailActivation.route}/true")
                }

                fun navigatePhoneNumber() {
                    // Retry pushes a new phone number entry on top of the stack instead of popping
                    // back to an existing one.
                    navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route)
                }

                EnterCreditCardCodeStatefulScreen(
                    enterCreditCardCodeViewModel = enterCreditCardCodeViewModel,
                    phoneNumber = numTel,
                    phoneCode = indicatifPays,
                    emailAddress = emailAdress,
                    onConfirmationClick = ::navigateEmailActivationCodeTrue,
                    onRetryClick = ::navigatePhoneNumber,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,

                    )
            }
        )
    }

    private fun NavGraphBuilder.composableRouteEmailActivationCode(
        navController: NavHostController
    ) {
        // The segment is parsed as a Boolean, so the path must end in "true" or "false". The
        // default in getBoolean and the ?: false both fall back to false when the argument or
        // bundle is absent.
        composable(
            route = "${PhoneNumberStatusRoute.EmailActivation.route}/{isLaunchedWithMultipleSteps}",
            arguments = listOf(navArgument("isLaunchedWithMultipleSteps") { type = NavType.BoolType }),
            content = {
                val isLaunchedWithMultipleSteps =
                    it.arguments?.getBoolean("isLaunchedWithMultipleSteps", false) ?: false
                EmailActivationCodeStatefulScreen(
                    showStepTwoText = isLaunchedWithMultipleSteps,
                    emailActivationCodeViewModel = emailActivationCodeViewModel,
                    navHostController = navController,
                    finish = ::finish
                )
            }
        )
    }

    private fun NavGraphBuilder.composableRoutePostalActivationCode(
        navController: NavHostController
    ) {
        // The postal code screen has three outcomes: success leads to the confirmation route, a
        // number change returns to phone entry, and a new code request opens the postal request
        // route.
        composable(
            route = PhoneNumberStatusRoute.PostalActivation.route,
            content = {
                fun navigateToConfirm() {
                    navController.navigate(PhoneNumberStatusRoute.SuccessConfirmation.route)
                }

                fun goBackToPhoneNumberEnteringScreen() {
                    navController.navigate(PhoneNumberStatusRoute.PhoneNumberRoute.route)
                }

                fun navigateGetPostalCodeActivation() {
                    navController.navigate(PhoneNumberStatusRoute.PostalRequestNewCode.route)
                }

                PostalActivationCodeScreen(
                    postalActivationCodeViewModel = postalActivationCodeViewModel,
                    onSuccessfulActivation = ::navigateToConfirm,
                    onRequestChangeNumber = ::goBackToPhoneNumberEnteringScreen,
                    onRequestNewCode = ::navigateGetPostalCodeActivation,
                    finish = ::finish
                )
            }
        )
    }

    /**
     * The segment order here is country code and then number, the reverse of the email validation
     * and card code routes. Any caller must build the path in this order.
     */
    private fun NavGraphBuilder.composableRoutePostalAddressConfirmation() {
        composable(
            route = "${PhoneNumberStatusRoute.PostalAddressConfirmation.route}/{indicatifPays}/{numTel}",
            arguments = listOf(
                navArgument("indicatifPays") { type = NavType.StringType },
                navArgument("numTel") { type = NavType.StringType }
            ),
            content = {

                fun startAf90Confirmation() {
                    // Request code 1000 is the value onActivityResult checks before finishing this
                    // activity with RESULT_OK.
                    startActivityForResult(
                        Af90ScaRequiredAddPhoneNumberConfirmationActivity.createIntentWithTexts(
                            this@StrongAuthenticationPhoneNumberNewActivity,
                            R.string.phone_number_confirm_new_code_title,
                            R.string.phone_number_confirm_new_code_description
                        ),
                        1000
                    )
                }

                PostalAddressConfirmationStatefulScreen(
                    modifier = Modifier,
                    postalAddressViewModel = postalAddressViewModel,
                    phoneCode = it.arguments?.getString("indicatifPays") ?: "",
                    phoneNumber = it.arguments?.getString("numTel"),
                    onConfirmationClick = ::startAf90Confirmation,
                    onBackPressed = onBackPressedDispatcher::onBackPressed,
                    onCloseClick = ::finish
                )
            }
        )
    }

    private fun NavGraphBuilder.composableRoutePostalRequestNewCode() {
        composable(
            route = PhoneNumberStatusRoute.PostalRequestNewCode.route,
            content = {
                fun startAf90ConfirmationAndFinish() {
                    // Unlike the postal address route, the confirmation is started without a
                    // request code and this activity finishes at once. No RESULT_OK is set, and
                    // the confirmation screen remains after this activity is gone.
                    startActivity(
                        Af90ScaRequiredAddPhoneNumberConfirmationActivity.createIntentWithTexts(
                            this@StrongAuthenticationPhoneNumberNewActivity,
                            R.string.phone_number_confirm_new_code_title,
                            R.string.phone_number_confirm_new_code_description
                        )
                    )
                    finish()
                }

                PostalRequestNewCodeScreen(
                    viewModel = postalRequestNewCodeViewModel,
                    onNewCodeSent = ::startAf90ConfirmationAndFinish,
                    onBackClicked = onBackPressedDispatcher::onBackPressed
                )
            }
        )
    }

    /**
     * Terminal screen: its only action closes the activity without setting a result.
     */
    private fun NavGraphBuilder.composableRouteSuccessConfirmation() {
        composable(
            route = PhoneNumberStatusRoute.SuccessConfirmation.route,
            content = {
                PhoneNumberSuccessConfirmationScreen(
                    onTerminateClicked = ::finish
                )
            }
        )
    }
}
