/*
 * Shows step 5 of a card upgrade: a list of card customization options, a continue button, a link
 * that opens a contributions bottom sheet, and a list of PDF documents. Presenter and submitter
 * calls run on a background coroutine through coroutineSwitcher. The presenter answers through the
 * FormView and SaveFormView callbacks, which switch to the main thread before touching views.
 * Continue puts the button in a loading state until showSuccess or showError clears it. On success
 * the fragment hands off to the CardUpgradeView given in attachView, so attachView must be called
 * before a submit can succeed.
 */
package net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.form.FormViewPair
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionListener
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
import fr.lorveto.cardupgrade.form.infrastructure.FormPresenter
import fr.lorveto.cardupgrade.form.infrastructure.FormView
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormSubmitter
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormView
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeView
import net.norvemex.mescomptes.cardupgrade.CardUpgradeViewAttacher
import net.norvemex.mescomptes.cardupgrade.ChooseCardBottomSheet
import net.norvemex.mescomptes.cardupgrade.pdf.PdfListAdapter
import net.norvemex.mescomptes.databinding.CardUpgradeStep5CustomizeOptionsBinding as CardUpgradeStep5CustomizeCardOptionsFragmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Acts as a bottom-sheet host, a step that can be attached to a CardUpgradeView, and the view for
 * both the form presenter and the save submitter.
 */
class CardUpgradeStep5CustomizeCardOptionsFragment :
    ChooseCardBottomSheet(),
    CardUpgradeViewAttacher,
    FormView,
    SaveFormView {

    /**
     * Built when the object is constructed, but its callbacks read coroutineSwitcher and
     * controller only when they fire, so declaring those fields further down does not matter.
     * Option selection goes to the presenter on a background coroutine, while option actions are
     * only tracked, labelled with a string resource.
     */
    private val adapter = CustomizeCardOptionsAdapter(object : CardUpgradeFormOptionListener {
        override fun onOptionSelected(newCustomizeOption: CardUpgradeFormOptionViewModel) = coroutineSwitcher.runOnBackground {
            controller.onOptionSelected(newCustomizeOption)
        }

        override fun onOptionAction(stringToSend: String, option: Int) {
            celebrusWrapper.trackControl(
                getString(R.string.bank_card_upgrading_order_online_selected_custom_option),
                stringToSend,
                option
            )
        }
    })
    private lateinit var stepListener: CardUpgradeView
    /**
     * The lateinit fields are set from outside the class; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: FormPresenter
    lateinit var saveFormController: SaveFormSubmitter
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory(this)
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: CardUpgradeStep5CustomizeCardOptionsFragmentBinding by viewBinding()
    lateinit var analyticsDelegate: CardUpgradeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the base class is created
        AppComponentHolder.component.getScopeManager().get(CardUpgradeFactory::class.java)
            .provideCustomizeOptionsPresenter(FormViewPair(this, this))
            .onOptionSelected(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardUpgradeStep5CustomizeCardOptionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on the calling thread after the base class is destroyed, unlike the other
        // presenter calls, which go through the background switcher.
        controller.onStart()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the screen logs the screen view again.
        analyticsDelegate.trackCardScreen("Comptes et cartes/mes cartes/carte/meg/etape 5 - options de personnalisation")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardUpgradeStep5StickyButton.stickyButton.setOnClickListener { onContinueClick(it) }
        binding.amountContributionsLinkTextView.setOnClickListener { onInfoClick(it) }
        binding.customizeCardOptionRecyclerView.adapter = adapter
        // This is the first data request; the results come back through showOptions and
        // showDocuments.
        coroutineSwitcher.runOnBackground { controller.onConfirm() }
    }

    private fun onContinueClick(view: View) {
        // The loading state lasts until showSuccess or showError calls stopLoading.
        binding.cardUpgradeStep5StickyButton.stickyButton.startLoading()
        trackButton("Meg etape 5 options personnalisation - continuer")
        coroutineSwitcher.runOnBackground { saveFormController.submit() }
    }

    private fun onInfoClick(view: View) {
        // The sheet is shown at once while the presenter call is still running, so its content is
        // filled later by showContributions.
        coroutineSwitcher.runOnBackground { controller.onStop() }
        bottomSheetDialog.show()
    }

    /**
     * Each view callback wraps its work in runOnMain, so it can be called from the background
     * coroutines that drive the presenter.
     */
    override fun showIncompatibleMessage(message: String) = coroutineSwitcher.runOnMain {
        AlertDialog.Builder(binding.root.context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
        trackScreen("Carte", "Comptes et cartes/mes cartes/carte/meg/etape 5 - erreur popin option incompatible")
    }

    override fun showSuccess() = coroutineSwitcher.runOnMain {
        binding.cardUpgradeStep5StickyButton.stickyButton.stopLoading()
        stepListener.showCardChoice()
    }

    /**
     * The flags map to VISIBLE or GONE. For example, legendVisible = false hides the legend text
     * and frees its space.
     */
    override fun showContributions(warningMessage: String, contributions: List<CardSelectionItem>, legendVisible: Boolean, discountVisible: Boolean) = coroutineSwitcher.runOnMain {
        bottomSheetBinding.legendBottomSheetTextView.setText(warningMessage)
        bottomSheetBinding.legendBottomSheetTextView.visibility = if (legendVisible) View.VISIBLE else View.GONE
        bottomSheetBinding.discountAsteriskDetailsTextView.visibility = if (discountVisible) View.VISIBLE else View.GONE
        chooseCardAdapter.replaceItems(contributions)
    }

    override fun attachView(stepListener: CardUpgradeView) {
        this.stepListener = stepListener
    }

    override fun showDocuments(pdfList: List<CardUpgradePdf>) = coroutineSwitcher.runOnMain {
        // Each call creates a new adapter, which replaces any earlier document list, and then
        // shows the title and the list.
        val pdfListAdapter = PdfListAdapter(PdfClickListener())
        binding.customizeCardOptionComplementaryInformationRecyclerView.adapter = pdfListAdapter
        binding.customizeCardOptionComplementaryInformationTitleTextView.visibility = View.VISIBLE
        binding.customizeCardOptionComplementaryInformationRecyclerView.visibility = View.VISIBLE
        pdfListAdapter.setItems(pdfList)
    }

    override fun showOptions(options: List<CardUpgradeFormOptionViewModel>, enabled: Boolean) = coroutineSwitcher.runOnMain {
        adapter.updateItems(options)
        // The presenter decides whether continue can be pressed. With enabled = false, the button
        // stays disabled even if options are shown.
        binding.cardUpgradeStep5StickyButton.stickyButton.setEnabled(enabled)
    }

    override fun showError() = coroutineSwitcher.runOnMain {
        // Stopping the loading state lets the user retry after dismissing the error dialog.
        binding.cardUpgradeStep5StickyButton.stickyButton.stopLoading()
        super.showGenericErrorDialog()
    }

    private inner class PdfClickListener : CardUpgradeStepsDataListener {

        override fun onStepDataChanged(clickedPdf: CardUpgradePdf) {
            // requireContext throws if the fragment is no longer attached when a PDF is tapped.
            PdfUtils.openPdfInViewer(clickedPdf.pdfUrl, requireContext())
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all of its data comes from the presenter.
         */
        fun newInstance() = CardUpgradeStep5CustomizeCardOptionsFragment()
    }
}
