/*
 * Shows the detail of one personal loan request and lets the user act on its steps, driven by an
 * injected PersonalLoanFlow controller that this activity serves as a PersonalLoanWebView.
 * onCreate injects the controller, inflates the layout, shows the progress view and asks the
 * controller for its first action on a background coroutine. The controller then calls back into
 * the view methods, such as showLoanDetail, showSteps, showCrossSell, displayMobilityBanner and
 * the navigate methods, and each of those hops to the main thread through the shared
 * lifecycleCoroutineSwitcher before touching views. Calls back into the controller go the other
 * way, through runOnBackground. Most navigation callbacks send a tracking event with a label and
 * attributes before starting the target screen.
 */
package net.norvemex.mescomptes.gedeo.detailed.personalLoan

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.squareup.picasso.Picasso

import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.GedeoCrossSellViewModel
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanFlow
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.GedeoDetailedPersonalLoanStepViewModel
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.GedeoDetailedPersonalLoanViewModel
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanWebView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.GedeoDetailedPersonalLoanBinding2
import net.norvemex.mescomptes.demat.edoc.EdocActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.gedeo.GedeoScreenFactory
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaRejectedActivity
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionActivity
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionActivity

class GedeoDetailedPersonalLoanActivity : GreenActivity(), PersonalLoanWebView {

    /**
     * Created for this activity, and shared by every callback: runOnMain wraps view updates and
     * startActivity calls, and runOnBackground wraps every controller call.
     */
    private val lifecycleCoroutineSwitcher =
        LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    private lateinit var binding: GedeoDetailedPersonalLoanBinding2
    /**
     * Filled by screen.inject(this) in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException, so onFirstAction is only launched after inject.
     */
    lateinit var controller: PersonalLoanFlow
    /**
     * Replaced by a new adapter on every showSteps call rather than updated in place.
     */
    private lateinit var stepsAdapter: PersonalLoanStepsAdapter

    companion object Launcher {
        /**
         * The title is stored under the "title" key, which setupToolbar reads back; callers that
         * omit it leave the toolbar title as the activity default.
         */
        fun createIntent(context: Context, title: String): Intent =
            Intent(context, GedeoDetailedPersonalLoanActivity::class.java).apply {
                putExtra("title", title)
            }

    }

    fun setupToolbar() {
        val appToolbar = binding.toolbar.toolbar
        setupToolbar(appToolbar)

        // Missing extras or a null title skip setTitle, so the title stays unchanged.
        intent.extras?.let {
            val title = it.getString("title")
            title?.let { t -> setTitle(t) }
        }
    }

    fun startBrowser(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            startActivity(this)
        }
    }

    /**
     * Dismissing any dialog handled by this override also finishes the activity, so the error
     * dialog shown by displayGeneralError closes this screen once it is dismissed.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val managers = ManagersProvider.create(this)
        val factory = managers.getComponent(GedeoScreenFactory::class.java)
        val screen = factory?.createDetailedPersonalLoanScreen(DetailedPersonalLoanModule(this))
        // Without the injected screen the activity cannot work, so it closes right away
        if (screen == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Injection happens before super.onCreate and before anything reads controller.
        screen.inject(this)
        super.onCreate(savedInstanceState)

        binding = GedeoDetailedPersonalLoanBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Child 1 is the progress view; it stays shown until showSteps or hideLoading switch back
        // to child 0.
        binding.gedeoDetailedPersonalLoanProgressViewFlipper.displayedChild = 1

        // The controller answers asynchronously by calling the view callbacks below, not through a
        // return value.
        lifecycleCoroutineSwitcher.runOnBackground {
            controller.onFirstAction()
        }

    }

    /**
     * Opens the same EdocActivity screen as navigateToCollectDetail; the only difference is the
     * tracked "poka" attribute, here "non poka".
     */
    override fun navigateToCollect(idCollect: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - transmettre mes docs/",
                mapOf("%poka.projet%\"" to "non poka")
            )
            startActivity(EdocActivity.createIntent(this@GedeoDetailedPersonalLoanActivity, idCollect))
        }
    }

    override fun navigateToProject(personalLoanProjectId: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - reprendre ma demande/",
                mapOf(
                    "%poka.projet%\"" to "non poka",
                    "%Demande.eligibilite%\"" to "Eligible"
                )
            )
            startActivity(
                PersonalLoanNonPokaSubscriptionActivity.createIntent(
                    this@GedeoDetailedPersonalLoanActivity,
                    personalLoanProjectId
                )
            )
        }
    }

    override fun navigateToCollectDetail(idCollect: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - transmettre mes docs/",
                mapOf("%poka.projet%\"" to "poka")
            )
            startActivity(EdocActivity.createIntent(this@GedeoDetailedPersonalLoanActivity, idCollect))
        }
    }

    /**
     * Despite its name, this opens the home screen on the CONTACT drawer item, tracked as "non
     * poka".
     */
    override fun navigateBack() {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - prendre un rdv conseiller/",
                mapOf("%poka.projet%\"" to "non poka")
            )
            startActivity(
                loginFactory.getHomeIntentForItem(this@GedeoDetailedPersonalLoanActivity, DrawerMenuItem.CONTACT, null)
            )
        }
    }

    /**
     * Does the same as navigateBack, opening the CONTACT item of the home screen, but tracks the
     * "poka" value instead of reloading anything.
     */
    override fun reload() {
        lifecycleCoroutineSwitcher.runOnMain {

            trackButton(
                "Ma demande ppi - prendre un rdv conseiller/",
                mapOf("%poka.projet%\"" to "poka")
            )
            startActivity(
                loginFactory.getHomeIntentForItem(this@GedeoDetailedPersonalLoanActivity, DrawerMenuItem.CONTACT, null)
            )
        }
    }

    override fun showLoanDetail(detailedPersonalLoan: GedeoDetailedPersonalLoanViewModel) {
        lifecycleCoroutineSwitcher.runOnMain {

            // When demandStatus is null, the attributes map is null and the screen is tracked
            // without a status.
            trackScreen(
                "Mes demandes",
                "Mes demandes/detail demande en cours/" + detailedPersonalLoan.libObjetPret,
                detailedPersonalLoan.demandStatus?.let { trackingInfo ->
                    mapOf("%Demande.statut%" to trackingInfo)
                }
            )
            detailedPersonalLoan.run {

                with(binding.gedeoPersonalLoanDetailedDemand) {
                    gedeoDetailedPersonalLoanType.text = libObjetPret
                    gedeoDetailedPersonalLoanAmount.setAmount(montantProjet)
                    // dureeProjet is turned into text and inserted into the months string
                    // resource.
                    gedeoDetailedPersonalLoanDuration.text = this@GedeoDetailedPersonalLoanActivity.getString(
                        R.string.personal_loan_subscription_recap_months, dureeProjet.toString()
                    )
                    gedeoDetailedPersonalLoanMonthlyCostAmount.setAmount(mensualiteProjetAvecAss)
                    // The rate is rounded to two decimals and any dot becomes a comma, e.g. taeg
                    // 3.456 gives "3.46" and then "3,46"; in a locale that already formats with a
                    // comma, replace changes nothing.
                    gedeoDetailedPersonalLoanTaegAmount.text = this@GedeoDetailedPersonalLoanActivity.getString(
                        R.string.personal_loan_subscription_recap_percentage,
                        String.format("%.2f", taeg).replace(".",",")
                    )
                }
            }

            // Both controller calls run one after the other in a single background block, so
            // onContinue starts only after onSecondAction returns, and both come after the detail
            // fields are filled.
            lifecycleCoroutineSwitcher.runOnBackground {
                controller.onSecondAction()
                controller.onContinue()
            }

        }
    }


    override fun displayMobilityBanner(isDisplayed: Boolean, url: String?) {
        lifecycleCoroutineSwitcher.runOnMain {

            // The header, container and footer of the banner are always shown or hidden together.
            binding.myMobilityBannerHeader.isVisible = isDisplayed
            binding.myMobilityBannerContainer.isVisible = isDisplayed
            binding.myMobilityBannerFooter.isVisible = isDisplayed

            // The listener is set even when the banner is hidden; with a null url a click neither
            // tracks nor opens anything.
            binding.MyMobilityBannerButton.setOnClickListener {
                url?.let {
                    trackButton("Ma demande ppi - refuse acces solutions locatives aussiito")
                    startBrowser(it)
                }
            }
        }

    }

    /**
     * Opens the same WaitingContractSummaryActivity as navigateToGccDetail and differs only in the
     * tracked "non poka" attribute.
     */
    override fun navigateToGcc(gccId: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - signer ma demande/",
                mapOf("%poka.projet%\"" to "non poka")
            )
            startActivity(WaitingContractSummaryActivity.newIntent(this@GedeoDetailedPersonalLoanActivity, gccId))
        }
    }

    override fun navigateToGccDetail(gccId: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - signer ma demande/",
                mapOf("%poka.projet%\"" to "poka")
            )
            startActivity(WaitingContractSummaryActivity.newIntent(this@GedeoDetailedPersonalLoanActivity, gccId))
        }
    }

    override fun showCrossSell(
        gedeoCrossSellViewModel: GedeoCrossSellViewModel,
        assuranceType: String,
    ) {
        lifecycleCoroutineSwitcher.runOnMain {

            val bannerArea = binding.bannerArea
            // The banner is only ever made visible here; nothing in this class hides it again.
            bannerArea.containerLayout.visibility = View.VISIBLE
            bannerArea.descriptionText.text = gedeoCrossSellViewModel.description
            bannerArea.discoverButton.text = gedeoCrossSellViewModel.button

            // Picasso loads the image asynchronously, so it may appear after the text is already
            // set.
            Picasso.get()
                .load(gedeoCrossSellViewModel.image)
                .into(bannerArea.attachmentImage)

            // assuranceType is inserted into the tracking label, e.g. "auto" gives "... decouvrir
            // assurance auto".
            bannerArea.discoverButton.setOnClickListener {
                trackButton(
                    "Banniere cross sell demande de pret - decouvrir assurance $assuranceType",
                    mapOf("%banniere.emplacement%" to "Suivi des demandes ppi")
                )
                // Opens buttonLink in whatever app handles ACTION_VIEW for that URI.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(gedeoCrossSellViewModel.buttonLink)
                    )
                )
            }
        }
    }

    override fun openUrl(url: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            startBrowser(url)
        }
    }

    override fun showSteps(steps: List<GedeoDetailedPersonalLoanStepViewModel>, isPartial: Boolean) {
        lifecycleCoroutineSwitcher.runOnMain {
            // The click handler queues performAction on a background coroutine and then tracks
            // GO_TO_BROWSER clicks right away, without waiting for the action to finish.
            stepsAdapter =
                PersonalLoanStepsAdapter(buttonClicked = { stepAction ->
                    lifecycleCoroutineSwitcher.runOnBackground {
                        controller.performAction(stepAction.actionType)
                    }
                    if (stepAction.actionType == DetailedPersonalLoanStepActionType.GO_TO_BROWSER) {
                        trackButton("Ma demande ppi - accepte acces aussiito")
                    }
                })
            binding.stepsRecyclerView.adapter =
                stepsAdapter
            // isPartial is passed on to the adapter unchanged; how it affects the list is decided
            // there.
            stepsAdapter.updateSteps(steps, isPartial)
            // Shows the content child now that the steps are in place.
            binding.gedeoDetailedPersonalLoanProgressViewFlipper.displayedChild = 0

        }
    }

    /**
     * Opens the rejected screen and tracks it under the same label as navigateToProject, but with
     * the "Non eligible" attribute.
     */
    override fun navigateToHelp() {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - reprendre ma demande/",
                mapOf(
                    "%poka.projet%\"" to "non poka",
                    "%Demande.eligibilite%\"" to "Non eligible"
                )
            )
            startActivity(
                PersonalLoanNonPokaRejectedActivity.createIntent(this@GedeoDetailedPersonalLoanActivity)
            )

        }
    }

    override fun hideLoading() {
        lifecycleCoroutineSwitcher.runOnMain {
            // Child 0 of the flipper is the content, child 1 the progress view.
            binding.gedeoDetailedPersonalLoanProgressViewFlipper.displayedChild = 0
        }
    }

    /**
     * Not part of the overridden callbacks; it still switches to the main thread, since callers
     * may be on a background coroutine.
     */
    fun displayGeneralError() {
        lifecycleCoroutineSwitcher.runOnMain {
            super@GedeoDetailedPersonalLoanActivity.showDialog()
        }
    }

    /**
     * Starts the subscription for the "poka" case with advisor call consent set to false, unlike
     * navigateToProject, which opens the non poka subscription.
     */
    override fun navigateToSimulation(personalLoanProjectId: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - reprendre ma demande/",
                mapOf(
                    "%poka.projet%\"" to "poka",
                    "%Demande.eligibilite%\"" to "Eligible"
                )
            )
            startActivity(
                PersonalLoanSubscriptionActivity.createIntent(
                    this@GedeoDetailedPersonalLoanActivity,
                    projectId = personalLoanProjectId,
                    isUserConsentedForAdvisorCall = false,
                )
            )
        }
    }
}
