/*
 * Hosts a virtual card subscription flow as a Compose navigation graph of three destinations:
 * eligibility (the start), summary and confirmation. The three view models are injected into the
 * activity, not created per destination, so each one keeps its state while the user moves between
 * screens. onCreate must inject them before anything reads them, then starts the account load and
 * sets the content. The screens move between destinations through the shared navController. Every
 * exit to another screen starts that activity and then finishes this one, so the flow is not left
 * in the back stack.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardSubscriptionEligibilityViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel
import fr.lorveto.shared.android.util.PdfUtils

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

import unnamed.PersonalRoute

import kotlin.jvm.JvmStatic

class VirtualCardSubscriptionActivity : GreenActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, VirtualCardSubscriptionActivity::class.java)
    }

    /**
     * Activity-scoped, so returning from the summary to eligibility reuses this same instance and
     * its loaded state.
     */
    @Inject
    lateinit var eligibilityViewModel: VirtualCardSubscriptionEligibilityViewModel

    @Inject
    lateinit var summaryViewModel: VirtualCardSubscriptionSummaryViewModel

    @Inject
    lateinit var confirmedViewModel: VirtualCardSubscriptionConfirmedViewModel

    @Composable
    fun VirtualCardSubscriptionNavHost(
        navController: NavHostController
    ) {
        NavHost(
            navController = navController,
            startDestination = PersonalRoute.SubscriptionRoute.route
        ) {
            composable(route = PersonalRoute.SubscriptionRoute.route) {
                // Back here calls finish, which closes the whole flow rather than opening the
                // dashboard.
                VirtualCardSubscriptionEligibilityScreen(
                    viewModel = eligibilityViewModel,
                    onContactAdvisorButtonClick = ::displayContact,
                    onFinishButtonClick = ::displayHome,
                    onContractButtonClick = ::displayContracts,
                    onBackClick = ::finish,
                    onNotStartedClick = ::displayProfileAndParameter,
                    analyticsWrapper = analyticsWrapper,
                    navController = navController
                )
            }
            composable(route = PersonalRoute.SummaryRoute.route) {
                // This runs once each time this destination enters composition, not on every
                // recomposition, so loadSummary is called once per navigation to the summary.
                LaunchedEffect(Unit) {
                    summaryViewModel.loadSummary()
                }
                // The lambdas stay in the activity, so the summary screen can navigate without
                // knowing about other activities.
                VirtualCardSubscriptionSummaryStates(
                    viewModel = summaryViewModel,
                    onBackClick = {
                        // Refresh eligibility, then leave the summary screen
                        eligibilityViewModel.loadAccounts()
                        navController.popBackStack()
                    },
                    onPdfClick = ::openPdf,
                    onFinishButtonClick = ::displayHome,
                    onTrackButton = ::trackButton,
                    onTrackScreen = { screen: String -> trackPage("Offres", screen) },
                    navController = navController
                )
            }
            // Reached as the last step; its exits always leave this activity.
            composable(route = PersonalRoute.ConfirmedRoute.route) {
                // Back from the confirmation goes to the dashboard
                BackHandler {
                    displayHome()
                }
                VirtualCardSubscriptionConfirmationScreen(
                    viewModel = confirmedViewModel,
                    analyticsWrapper = analyticsWrapper,
                    onProceedToSignatureButtonClick = ::displayWaitingContract,
                    onSignLaterButtonClick = ::displayHome
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are lateinit, so injection must finish before the loadAccounts call and the
        // composition read them; otherwise reading one throws
        // UninitializedPropertyAccessException.
        DaggerVirtualCardSubscriptionComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build().handle(this)
        super.onCreate(savedInstanceState)
        // Runs once per activity creation, before the content is set, so the eligibility screen
        // composes with its load already started.
        eligibilityViewModel.loadAccounts()

        setContent {
            // rememberNavController keeps the same controller across recompositions, so the back
            // stack is not reset.
            val navController: NavHostController = rememberNavController()
            VirtualCardSubscriptionNavHost(navController = navController)
        }
    }

    /**
     * Each display helper finishes after starting the next activity, so back from there does not
     * return into this flow.
     */
    private fun displayContact() {
        startActivity(ContactActivity.createIntent(this))
        finish()
    }

    /**
     * Opens the home screen on the documents and statements item, with a fragment created with
     * idxOnglet 0.
     */
    private fun displayContracts() {
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                DocsStmtsNewFragment.newInstance(idxOnglet = 0)
            )
        )
        finish()
    }

    private fun displayProfileAndParameter() {
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.PROFILE_AND_PARAMETER,
                null
            )
        )
        finish()
    }

    /**
     * idGcc comes from the confirmation screen's proceed-to-signature callback and is passed
     * unchanged to the next activity.
     */
    private fun displayWaitingContract(idGcc: String) {
        startActivity(
            WaitingContractSummaryActivity.newIntent(this, idGcc)
        )
        finish()
    }

    /**
     * Shared by the eligibility finish, the summary finish, confirmation sign-later and
     * confirmation back.
     */
    private fun displayHome() {
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, null)
        )
        finish()
    }

    /**
     * Unlike the other helpers this does not finish, so the user can come back to the summary
     * after viewing the document.
     */
    private fun openPdf(url: String) {
        PdfUtils.openPdfInViewer(url, this, R.string.legal_notice_no_pdf_reader)
    }
}
