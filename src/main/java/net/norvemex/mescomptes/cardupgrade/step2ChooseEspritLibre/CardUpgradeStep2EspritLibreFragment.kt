/*
 * Shows step two of a card upgrade for one package, built on a bottom sheet base that lists card
 * contributions. In onCreate a presenter is fetched from a scoped factory and handed this
 * fragment. When the view exists, onViewCreated wires the buttons and asks the injected controller
 * for its secondary action on a background coroutine. The CardSummaryView show methods post all
 * view work through runOnMain. Continue hands off to the stepListener set by attachView, so
 * attachView must run before that click.
 */
package net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.form.FormViewHolder
import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryView
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
import fr.lorveto.cardupgrade.form.infrastructure.FormNavigator
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeView
import net.norvemex.mescomptes.cardupgrade.CardUpgradeViewAttacher
import net.norvemex.mescomptes.cardupgrade.ChooseCardBottomSheet
import net.norvemex.mescomptes.cardupgrade.pdf.PdfListAdapter
import net.norvemex.mescomptes.databinding.CardUpgradeStep2EspritLibreFragmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardUpgradeStep2EspritLibreFragment : ChooseCardBottomSheet(), CardUpgradeViewAttacher, CardSummaryView {

    /**
     * Its secondary action is requested once the view exists and its primary action when the
     * contributions sheet opens, both off the main thread.
     */
    @Inject internal lateinit var controller: FormNavigator

    @Inject internal lateinit var analyticsDelegate: CardUpgradeTracker

    /**
     * Set only through attachView; onContinueClick reads it, so a continue click before attachView
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var stepListener: CardUpgradeView

    /**
     * Created with the fragment so its background and main blocks follow this fragment's
     * lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    private var binding: CardUpgradeStep2EspritLibreFragmentBinding by viewBinding()

    /**
     * Built once per fragment instance, so it outlives recreated views; tapping a PDF opens its
     * URL in a viewer using the current context.
     */
    private val pdfAdapter = PdfListAdapter(object : CardUpgradeStepsDataListener {
        override fun onStepDataChanged(clickedPdf: CardUpgradePdf) {
            val url = clickedPdf.pdfUrl
            PdfUtils.openPdfInViewer(url, requireContext())
        }
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is wired to this fragment before super.onCreate runs.
        AppComponentHolder.component.getScopeManager()
            .get(CardUpgradeFactory::class.java)
            .provideEspritLibrePresenter(FormViewHolder(this))
            .onSelected(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflated without attaching, since the fragment manager adds the root; the binding is stored
     * for later view access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  = CardUpgradeStep2EspritLibreFragmentBinding.inflate(inflater, container, false)
        .apply { binding = this }
        .root

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to this screen logs it again.
        analyticsDelegate.trackOldCardScreen("Comptes et cartes/mes cartes/carte/meg/etape 2 - infos package EL")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardUpgradeStep2StickyButton.continueButton.setOnClickListener(::onContinueClick)
        binding.amountContributionsLinkTextView.setOnClickListener(::onShowContributionsClick)
        // The answer is expected back through the show methods, which post to the main thread.
        coroutineSwitcher.runOnBackground {
            controller.onSecondaryAction()
        }
        binding.cardUpgradeStep2ComplementaryInformationPdfRecyclerView.adapter = pdfAdapter
    }

    override fun attachView(stepListener: CardUpgradeView) {
        this.stepListener = stepListener
    }

    override fun showPackageLabel(packageLabel: String, packageInformation: String?, accountNumber: String) {
        coroutineSwitcher.runOnMain {
            // The three trailing spaces leave room for the info icon: "Pack" becomes "Pack   "
            // with length 7, and appendInfoSpan covers index 6 to 7, leaving two spaces before the
            // icon.
            val span = SpannableStringBuilder("$packageLabel   ")
            // With no information the label keeps its plain trailing spaces and gets no icon.
            if (packageInformation != null) {
                span.appendInfoSpan(packageLabel, packageInformation)
            }
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.cardUpgradeStep2PackageLabelTextView.movementMethod = LinkMovementMethod.getInstance()
            binding.cardUpgradeStep2PackageLabelTextView.text = span

            binding.cardUpgradeStep2DepositAccountDescriptionTextView.text = accountNumber
        }
    }

    override fun showInsuranceLabel(
        hasInsurance: Boolean,
        associatedInsuranceLabel: String,
        associatedInsuranceLabelInformation: String,
        insuranceDescription: String?,
        showInformation: Boolean
    ) {
        coroutineSwitcher.runOnMain {
            // The group is hidden when there is no insurance, but the label below is still built.
            binding.insuranceDetailsGroup.visibility = if (hasInsurance) View.VISIBLE else View.GONE
            val insuranceLabelSpan = SpannableStringBuilder("$associatedInsuranceLabel   ")
            insuranceLabelSpan.appendInfoSpan(
                associatedInsuranceLabel,
                associatedInsuranceLabelInformation
            )
            binding.cardUpgradeStep2InsuranceLabelTextView.movementMethod =
                LinkMovementMethod.getInstance()
            binding.cardUpgradeStep2InsuranceLabelTextView.text = insuranceLabelSpan
            // A null description leaves whatever text the view already had.
            insuranceDescription?.let {
                binding.cardUpgradeStep2InsuranceDescriptionTextView.text = it
            }
            binding.cardUpgradeStep2InsuranceInformationCardView.visibility =
                if (showInformation) View.VISIBLE else View.GONE
        }
    }

    override fun showContributionsList(
        contributions: List<CardSelectionItem>,
        showDiscountAsterisk: Boolean,
        discountAsteriskDetails: String?
    ) {
        coroutineSwitcher.runOnMain {
            // chooseCardAdapter and bottomSheetBinding come from ChooseCardBottomSheet.
            chooseCardAdapter.replaceItems(contributions)
            bottomSheetBinding.discountAsteriskDetailsTextView.isVisible = showDiscountAsterisk
            // The text is set even when the view is hidden; a null value clears it.
            bottomSheetBinding.discountAsteriskDetailsTextView.text = discountAsteriskDetails
        }
    }

    override fun showPdfs(pdfs: List<CardUpgradePdf>) {
        coroutineSwitcher.runOnMain {
            pdfAdapter.setItems(pdfs)
            // The label and list stay hidden until PDFs arrive, and become visible even for an
            // empty list.
            binding.cardUpgradeStep2ComplementaryInformationLabelTextView.visibility = View.VISIBLE
            binding.cardUpgradeStep2ComplementaryInformationPdfRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun onShowContributionsClick(view: View) {
        // The sheet is shown at once, and its list is filled later when showContributionsList
        // runs.
        coroutineSwitcher.runOnBackground {
            controller.onPrimaryAction()
        }
        bottomSheetDialog.show()
        trackButton("Meg etape 2 - afficher montant cotisations")
    }

    private fun onContinueClick(view: View) {
        stepListener.showConfirmation()
        trackButton("Meg etape 2 EL - continuer")
    }

    // Turns the last character into an info icon that opens a dialog with the given title and message
    private fun SpannableStringBuilder.appendInfoSpan(title: String, informationMessage: String) {
        val clickSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setMessage(informationMessage)
                    .setPositiveButton(R.string.close) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }.show()

            }

        }
        // Both callers first append three spaces, so the builder is never empty and length - 1 is
        // a valid start.
        val info = ImageSpan(requireContext(), R.drawable.ic_info_spannable)

        setSpan(
            info,
            this.length - 1,
            this.length,
            0
        )
        // The click span covers the same single character as the icon, so only the icon opens the
        // dialog.
        setSpan(
            clickSpan,
            this.length - 1,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    companion object {
        /**
         * Returns a fresh instance with no arguments bundle.
         */
        fun newInstance(): CardUpgradeStep2EspritLibreFragment {
            return CardUpgradeStep2EspritLibreFragment()
        }
    }
}
