/*
 * Opens from a link URL carried in its intent, passes that URL to the view model for checking and
 * shows the matching Compose screen. The screen's callbacks drive the flow: continue asks the view
 * model for the catalog and an eligibility check, and the outcome opens either the Poka amount
 * screen or the non-Poka simulator. Another callback returns to the dashboard.
 */
package net.norvemex.mescomptes.personalloan.universallink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.personalloan.universallink.presentation.MyMobilityUniversalLinkViewModel
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.getpoka.PersonalLoanPokaAmountActivity
import net.norvemex.mescomptes.personalloan.nonpoka.amount.PersonalLoanNonPokaSimulatorActivity

class MyMobilityUniversalLinkActivity : GreenActivity() {

    /**
     * Set by the injector in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var myMobilityUniversalLinkViewModel: MyMobilityUniversalLinkViewModel

    companion object {

        /**
         * Key under which createIntent stores the link URL and onCreate reads it back.
         */
        private const val EXTRA_URL = "PARAM#1"

        /**
         * Callers should build the launch intent here so the URL lands under the key that onCreate
         * reads.
         */
        fun createIntent(context: Context, url: String): Intent =
            Intent(context, MyMobilityUniversalLinkActivity::class.java).putExtra(EXTRA_URL, url)
    }

    /**
     * Injection runs before anything else so the view model exists before the content uses it; the
     * cast throws if the scoped component does not implement ActivityInjector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (AppComponentHolder.component
            .scopeManager
            .get(PersonalLoanRootComponent::class.java) as ActivityInjector).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            // Hands the launch URL to the view model before the themed screen is built.
            myMobilityUniversalLinkViewModel.verifyUrl(intent.requireStringExtra(EXTRA_URL))
            MdcTheme {
                MyMobilityUniversalLinkScreen(
                    viewModel = myMobilityUniversalLinkViewModel,
                    onContinueClick = {
                        myMobilityUniversalLinkViewModel.getCatalogAndCheckEligibility()
                        trackButton("Credit conso - continuer simulateur projet t")
                    },
                    onNavigateToDashboard = { goToDashboardScreen() },
                    onUserEligible = { goToPokaSimulationScreen() },
                    onUserIneligible = { goToNonPokaSimulationScreen() }
                )
            }
        }
        trackScreen("Offres", "Offres/credit conso/page retour aussiito projet t")
    }

    private fun goToDashboardScreen() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DASHBOARD, null))
    }

    private fun goToNonPokaSimulationScreen() {
        startActivity(PersonalLoanNonPokaSimulatorActivity.createIntent(this))
    }

    private fun goToPokaSimulationScreen() {
        startActivity(PersonalLoanPokaAmountActivity.createIntent(this))
    }
}
