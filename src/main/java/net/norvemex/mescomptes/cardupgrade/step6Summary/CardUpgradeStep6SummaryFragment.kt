/*
 * Renders the summary step of a card upgrade, showing contact details, card features, package
 * contributions, an options list, PDF documents and two confirmation checkboxes. User actions go
 * to controller through coroutineSwitcher.runOnBackground, and the controller answers through the
 * SummaryView callbacks below, each of which updates binding inside runOnMain. The lifecycle order
 * matters: onCreate registers this screen with the summary presenter, onCreateView inflates
 * binding, and onViewCreated creates adapter before starting the controller. Navigation goes
 * through stepListener, which attachView must set before any navigation callback runs.
 */
package net.norvemex.mescomptes.cardupgrade.step6Summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf
import fr.lorveto.cardupgrade.summary.CardUpgradeSummaryViewHolder
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryActions
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryContactDetailsViewModel
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryContributionsViewModel
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryFeaturesViewModel
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryOptionsDetailsViewModel
import fr.lorveto.cardupgrade.summary.infrastructure.SummaryView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeView
import net.norvemex.mescomptes.cardupgrade.CardUpgradeViewAttacher
import net.norvemex.mescomptes.cardupgrade.pdf.PdfListAdapter
import net.norvemex.mescomptes.databinding.CardUpgradeStep6SummaryFragmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardUpgradeStep6SummaryFragment : PasswordVerifyingActivity(),
    CardUpgradeViewAttacher, SummaryView {

    private var binding : CardUpgradeStep6SummaryFragmentBinding by viewBinding()

    /**
     * Set only by attachView; navigateToLogin and navigateToHome read it, so they throw
     * UninitializedPropertyAccessException if attachView was never called.
     */
    private lateinit var stepListener: CardUpgradeView

    @set:Inject
    lateinit var controller: CardUpgradeSummaryActions

    @set:Inject
    lateinit var analyticsDelegate: CardUpgradeTracker

    /**
     * Created in onViewCreated; showOptions reads it, so options can only be shown after the view
     * exists.
     */
    private lateinit var adapter: SummaryAdapter

    /**
     * Built once per instance from this screen; controller calls go through runOnBackground and
     * every view update goes through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object {
        fun newInstance(): CardUpgradeStep6SummaryFragment {
            return CardUpgradeStep6SummaryFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Wraps this screen in CardUpgradeSummaryViewHolder, passes it to the presenter from the
        // scope manager's CardUpgradeFactory, and registers it through onSummaryAction, all before
        // super.onCreate. controller and analyticsDelegate are lateinit and are read from onStart
        // and onViewCreated, so they must be injected before those callbacks run.
        AppComponentHolder.getComponent().getScopeManager().get(CardUpgradeFactory::class.java)
            .provideSummaryPresenter(CardUpgradeSummaryViewHolder(this))
            .onSummaryAction(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardUpgradeStep6SummaryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen tracks the page again.
        analyticsDelegate.trackCardDetails("Comptes et cartes/mes cartes/carte/meg/etape 6 - recapitulatif")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SummaryAdapter()
        binding.summaryContributions.cardUpdateSummaryOptionsRecyclerView.adapter = adapter

        with(binding.stickyButton) {
            // The continue button asks the controller to refresh. navigateToError and
            // navigateToNext later disable or enable this button.
            continueButton.setOnClickListener {
                trackButton("Meg etape 6 recap - continuer")
                coroutineSwitcher.runOnBackground { controller.onRefresh() }
            }
        }

        // Starts the controller and then sends the checkboxes' initial states, so the controller
        // holds the option pair before any click.
        coroutineSwitcher.runOnBackground {
            controller.onNext()
            controller.onOptionsChanged(
                binding.oldCardDesactivationCheckBox.isChecked,
                binding.documentationWarningCheckBox.isChecked
            )
        }

        setCheckboxesListener()
    }

    /**
     * Both listeners send the full pair of states, not only the box that was clicked. For example,
     * ticking only the old card box sends (true, false), and then ticking the documentation box
     * sends (true, true).
     */
    private fun setCheckboxesListener() {
        binding.oldCardDesactivationCheckBox.setOnClickListener {
            coroutineSwitcher.runOnBackground {
                controller.onOptionsChanged(
                    binding.oldCardDesactivationCheckBox.isChecked,
                    binding.documentationWarningCheckBox.isChecked
                )
            }
        }
        binding.documentationWarningCheckBox.setOnClickListener {
            coroutineSwitcher.runOnBackground {
                controller.onOptionsChanged(
                    binding.oldCardDesactivationCheckBox.isChecked,
                    binding.documentationWarningCheckBox.isChecked
                )
            }
        }
    }

    override fun attachView(stepListener: CardUpgradeView) {
        this.stepListener = stepListener
    }

    /**
     * Despite its name, this opens the step host's eligibility screen, on the main coroutine
     * context.
     */
    override fun navigateToLogin() {
        coroutineSwitcher.runOnMain {
            stepListener.showEligibility()
        }
    }

    /**
     * Only disables the continue button; no message is shown here.
     */
    override fun navigateToError() {
        coroutineSwitcher.runOnMain { binding.stickyButton.continueButton.isEnabled = false }
    }

    override fun showContactSummary(summaryContactDetails: CardUpgradeSummaryContactDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            binding.summaryContactDetails.cardUpdateSummaryDeliveryAddressContentTextView.text =
                summaryContactDetails.address
            binding.summaryContactDetails.cardUpdateSummaryEmailContentTextView.text =
                summaryContactDetails.email
            binding.summaryContactDetails.cardUpdateSummaryCellPhoneContentTextView.text =
                summaryContactDetails.cellPhone
        }
    }

    /**
     * Hands the whole list to adapter, which must already exist from onViewCreated.
     */
    override fun showOptions(optionsDetails: List<CardUpgradeSummaryOptionsDetailsViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.replaceItems(optionsDetails)
        }
    }

    /**
     * A null name leaves the options group as it is. This method can show the group but never
     * hides it.
     */
    override fun showOptionNames(optionName: String?) {
        coroutineSwitcher.runOnMain {
            optionName?.let {
                binding.summaryFeatures.optionsGroup.isVisible = true
                binding.summaryFeatures.optionsContent.text = optionName
            }
        }
    }

    /**
     * Each limit sets both the visible text and a separate content description, so accessibility
     * services can read a wording that differs from the displayed text.
     */
    override fun showDebitSummary(summaryFeatures: CardUpgradeSummaryFeaturesViewModel) {
        coroutineSwitcher.runOnMain {
            binding.summaryFeatures.cardTypeContent.text = summaryFeatures.cardType
            binding.summaryFeatures.associatedAccountContent.text =
                summaryFeatures.associatedAccount
            binding.summaryFeatures.debitTypeContent.text = summaryFeatures.debitType
            binding.summaryFeatures.paymentThresholdContent.text =
                summaryFeatures.paymentLimit
            binding.summaryFeatures.paymentThresholdContent.contentDescription =
                summaryFeatures.paymentLimitContentDescription
            binding.summaryFeatures.withdrawalThresholdContent.text =
                summaryFeatures.withdrawLimit
            binding.summaryFeatures.withdrawalThresholdContent.contentDescription =
                summaryFeatures.withdrawLimitContentDescription
        }
    }

    override fun navigateToNext() {
        coroutineSwitcher.runOnMain { binding.stickyButton.continueButton.isEnabled = true }
    }

    /**
     * The info icon is shown only when packageTooltip is non-empty; with an empty tooltip its
     * visibility and click handler are left unchanged. Tapping it opens a dialog whose OK button
     * has a null listener, so OK only dismisses it.
     */
    override fun showSummaryDetails(summaryContributions: CardUpgradeSummaryContributionsViewModel) {
        coroutineSwitcher.runOnMain {
            binding.summaryContributions.cardUpdateSummaryPackageTitleTextView.text =
                summaryContributions.packageDescription
            binding.summaryContributions.cardUpdateSummaryPackageContentTextView.text =
                summaryContributions.packageAmount
            binding.summaryContributions.cardUpdateSummaryPackageContentTextView.contentDescription =
                summaryContributions.packageAmountContentDescription
            if (summaryContributions.packageTooltip.isNotEmpty()) {
                binding.summaryContributions.cardUpdateSummaryPackageImageView.visibility = View.VISIBLE
                binding.summaryContributions.cardUpdateSummaryPackageImageView.setOnClickListener {
                    AlertDialog.Builder(requireContext())
                        .setMessage(summaryContributions.packageTooltip)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
            }

            // A null warningMessage leaves the warning text view unchanged; a non-null one fills
            // it and makes it visible.
            summaryContributions.warningMessage?.let {
                binding.contributionsWarningTextView.text = summaryContributions.warningMessage
                binding.contributionsWarningTextView.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Tracks the confirmation page first and then hands control to the step host's offers screen.
     */
    override fun navigateToHome() {
        coroutineSwitcher.runOnMain {
            analyticsDelegate.trackCardDetails("Comptes et cartes/mes cartes/carte/meg/confirmation EL")
            stepListener.showOffers()
        }
    }

    /**
     * Builds a new adapter on every call and attaches it before loading the items. The listener's
     * onStepDataChanged is used as the click handler, opening the clicked PDF's pdfUrl in a
     * viewer.
     */
    override fun showPdfList(pdfList: List<CardUpgradePdf>) {
        coroutineSwitcher.runOnMain {
            val pdfAdapter = PdfListAdapter(object :
                CardUpgradeStepsDataListener {
                override fun onStepDataChanged(clickedPdf: CardUpgradePdf) {
                    PdfUtils.openPdfInViewer(clickedPdf.pdfUrl, requireContext())
                }
            })
            binding.pdfRecyclerView.adapter = pdfAdapter
            pdfAdapter.setItems(pdfList)
        }
    }

    override fun navigateToSuccess() {
        coroutineSwitcher.runOnMain {
            super.showGenericErrorDialog()
        }
    }

    /**
     * Each of the three nullable values reveals its own row independently, so a null value leaves
     * that row as it was. The assurcompte row has no group, so its title and content are made
     * visible separately.
     */
    override fun showPackageDetails(
        packageDescription: String?,
        insuranceContract: String?,
        assurcompte: String?
    ) {
        coroutineSwitcher.runOnMain {
            packageDescription?.let {
                binding.summaryFeatures.packageTypeGroup.isVisible = true
                binding.summaryFeatures.packageTypeContent.text = packageDescription
            }

            insuranceContract?.let {
                binding.summaryFeatures.insuranceContractGroup.isVisible = true
                binding.summaryFeatures.insuranceContractContent.text = insuranceContract
            }

            assurcompte?.let {
                binding.summaryFeatures.assurcompteTitle.visibility = View.VISIBLE
                binding.summaryFeatures.assurcompteContent.visibility = View.VISIBLE
                binding.summaryFeatures.assurcompteContent.text = assurcompte
            }

        }
    }
}
