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
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanStep
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanView
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.GedeoDetailedPersonalLoanBinding
import net.norvemex.mescomptes.demat.edoc.EdocActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.gedeo.GedeoScreenFactory
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaRejectedActivity
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionActivity
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionActivity

class GedeoDetailedPersonalLoanActivity : GreenActivity(), PersonalLoanView {

    private val lifecycleCoroutineSwitcher =
        LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    private lateinit var binding: GedeoDetailedPersonalLoanBinding
    lateinit var controller: PersonalLoanFlow
    private lateinit var stepsAdapter: AdviceList

    companion object Launcher {
        /**
         * The title passed here is read back under the same "title" key in setupToolbar.
         */
        fun createIntent(context: Context, title: String): Intent =
            Intent(context, GedeoDetailedPersonalLoanActivity::class.java).apply {
                putExtra("title", title)
            }

    }

    fun setupToolbar() {
        val appToolbar = binding.toolbar.toolbar
        setupToolbar(appToolbar)

        // The toolbar title is changed only when the "title" extra is present; otherwise the
        // default title stays.
        intent.extras?.let {
            val title = it.getString("title")
            title?.let { t -> setTitle(t) }
        }
    }

    fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            startActivity(this)
        }
    }

    /**
     * Closing any dialog also closes the activity. For example, dismissing the general error
     * dialog returns the user to the previous screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val managers = ManagersProvider.create(this)
        val factory = managers.get(GedeoScreenFactory::class.java)
        val screen = factory?.createDetailedPersonalLoanScreen(DetailedPersonalLoanModule(this))
        // Without the injected screen the activity cannot work, so it closes right away
        if (screen == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Injection has to happen before super.onCreate, so that controller and the other injected
        // members are set before the base activity runs its own setup.
        screen.inject(this)
        super.onCreate(savedInstanceState)

        binding = GedeoDetailedPersonalLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Child 1 of the flipper is the progress view. It stays visible until
        // displayDetailedPersonalLoanSteps switches to child 0, so a failed load leaves the
        // progress view showing.
        binding.gedeoDetailedPersonalLoanProgressViewFlipper.displayedChild = 1

        // controller.start runs off the main thread. Every view callback therefore wraps its UI
        // work in runOnMain.
        lifecycleCoroutineSwitcher.runOnBackground {
            controller.start()
        }

    }

    override fun displayNonPokaSendDocuments(idCollect: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - transmettre mes docs/",
                mapOf("%poka.projet%\"" to "non poka")
            )
            startActivity(EdocActivity.createIntent(this@GedeoDetailedPersonalLoanActivity, idCollect))
        }
    }

    override fun displayResumeNonPokaPersonalLoan(personalLoanProjectId: String) {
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

    override fun displayPokaSendDocuments(idCollect: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - transmettre mes docs/",
                mapOf("%poka.projet%\"" to "poka")
            )
            startActivity(EdocActivity.createIntent(this@GedeoDetailedPersonalLoanActivity, idCollect))
        }
    }

    override fun displayNonPokaBookAppointment() {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - prendre un rdv conseiller/",
                mapOf("%poka.projet%\"" to "non poka")
            )
            // Both appointment paths open the contact drawer entry through loginFactory and differ
            // only in the tracked poka value.
            startActivity(
                loginFactory.createIntent(this@GedeoDetailedPersonalLoanActivity, DrawerMenuItem.CONTACT, null)
            )
        }
    }

    override fun displayPokaBookAppointment() {
        lifecycleCoroutineSwitcher.runOnMain {

            trackButton(
                "Ma demande ppi - prendre un rdv conseiller/",
                mapOf("%poka.projet%\"" to "poka")
            )
            startActivity(
                loginFactory.createIntent(this@GedeoDetailedPersonalLoanActivity, DrawerMenuItem.CONTACT, null)
            )
        }
    }

    override fun displayDetailedPersonalLoan(detailedPersonalLoan: PersonalLoanViewModel) {
        lifecycleCoroutineSwitcher.runOnMain {

            trackScreen(
                "Mes demandes",
                "Mes demandes/detail demande en cours/" + detailedPersonalLoan.loanObjectLabel,
                detailedPersonalLoan.demandStatus?.let { trackingInfo ->
                    mapOf("%Demande.statut%" to trackingInfo)
                }
            )
            detailedPersonalLoan.run {

                with(binding.gedeoPersonalLoanDetailedDemand) {
                    gedeoDetailedPersonalLoanType.text = loanObjectLabel
                    gedeoDetailedPersonalLoanAmount.setAmount(projectAmount)
                    // The duration is passed to the string resource as text, e.g. 48 becomes "48",
                    // and the resource supplies the months wording.
                    gedeoDetailedPersonalLoanDuration.text = this@GedeoDetailedPersonalLoanActivity.getString(
                        R.string.personal_loan_subscription_recap_months, projectDuration.toString()
                    )
                    gedeoDetailedPersonalLoanMonthlyCostAmount.setAmount(monthlyPaymentWithInsurance)
                    gedeoDetailedPersonalLoanTaegAmount.text = this@GedeoDetailedPersonalLoanActivity.getString(
                        R.string.personal_loan_subscription_recap_percentage,
                        String.format("%.2f", taeg).replace(".",",")
                    )
                }
            }

            // Once the loan details are on screen, the controller is asked on a background thread
            // to refresh and then continue; the steps and banners come back later through the view
            // callbacks.
            lifecycleCoroutineSwitcher.runOnBackground {
                controller.onRefresh()
                controller.onContinue()
            }

        }
    }


    override fun displayMyMobilityBanner(isDisplayed: Boolean, url: String?) {
        lifecycleCoroutineSwitcher.runOnMain {

            // The header, container and footer of the banner always share one visibility.
            binding.myMobilityBannerHeader.isVisible = isDisplayed
            binding.myMobilityBannerContainer.isVisible = isDisplayed
            binding.myMobilityBannerFooter.isVisible = isDisplayed

            binding.myMobilityBannerButton.setOnClickListener {
                // With a null url the banner button still takes clicks but does nothing, not even
                // tracking.
                url?.let {
                    trackButton("Ma demande ppi - refuse acces solutions locatives aussiito")
                    openUrl(it)
                }
            }
        }

    }

    override fun displayNonPokaPersonalLoanSignature(gccId: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - signer ma demande/",
                mapOf("%poka.projet%\"" to "non poka")
            )
            startActivity(WaitingContractSummaryActivity.createIntent(this@GedeoDetailedPersonalLoanActivity, gccId))
        }
    }

    override fun displayPokaPersonalLoanSignature(gccId: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            trackButton(
                "Ma demande ppi - signer ma demande/",
                mapOf("%poka.projet%\"" to "poka")
            )
            startActivity(WaitingContractSummaryActivity.createIntent(this@GedeoDetailedPersonalLoanActivity, gccId))
        }
    }

    override fun showCrossSell(
        gedeoCrossSellViewModel: GedeoCrossSellViewModel,
        assuranceType: String,
    ) {
        lifecycleCoroutineSwitcher.runOnMain {

            val bannerArea = binding.bannerArea
            bannerArea.containerLayout.visibility = View.VISIBLE
            bannerArea.descriptionText.text = gedeoCrossSellViewModel.description
            bannerArea.discoverButton.text = gedeoCrossSellViewModel.button

            // The banner image loads asynchronously into the view, so the text can appear before
            // the picture.
            Picasso.get()
                .load(gedeoCrossSellViewModel.image)
                .into(bannerArea.attachmentImage)

            bannerArea.discoverButton.setOnClickListener {
                trackButton(
                    "Banniere cross sell demande de pret - decouvrir assurance $assuranceType",
                    mapOf("%banniere.emplacement%" to "Suivi des demandes ppi")
                )
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(gedeoCrossSellViewModel.buttonLink)
                    )
                )
            }
        }
    }

    override fun goToBrowser(url: String) {
        lifecycleCoroutineSwitcher.runOnMain {
            openUrl(url)
        }
    }

    override fun displayDetailedPersonalLoanSteps(steps: List<PersonalLoanStep>, isPartial: Boolean) {
        lifecycleCoroutineSwitcher.runOnMain {
            // A new adapter is built and attached each time steps arrive, so a later partial or
            // full list replaces the previous one instead of merging with it.
            stepsAdapter =
                AdviceList(onActionClicked = { stepAction ->
                    lifecycleCoroutineSwitcher.runOnBackground {
                        controller.performAction(stepAction.actionType)
                    }
                    if (stepAction.actionType == DetailedPersonalLoanStepActionType.GO_TO_BROWSER) {
                        trackButton("Ma demande ppi - accepte acces aussiito")
                    }
                })
            binding.stepsRecyclerView.adapter =
                stepsAdapter
            stepsAdapter.update(steps, isPartial)
            binding.gedeoDetailedPersonalLoanProgressViewFlipper.displayedChild = 0

        }
    }

    override fun displayPersonalLoanNonPokaRejected() {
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

    override fun displayGeneralError() {
        lifecycleCoroutineSwitcher.runOnMain {
            // super@ calls the base activity's showDialog directly, so any override of it in this
            // class is bypassed.
            super@GedeoDetailedPersonalLoanActivity.showDialog()
        }
    }

    override fun displayResumePokaPersonalLoan(personalLoanProjectId: String) {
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
                    personalLoanProjectId = personalLoanProjectId,
                    isDraftDemand = false,
                )
            )
        }
    }
}
