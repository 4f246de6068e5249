/*
 * Drives one card-upgrade step in which the user toggles associated-service options and opens
 * related PDF documents. Option toggles and button taps are forwarded to the injected controller
 * on a background coroutine. The AssociatedServicesView callbacks switch to the main context
 * before they touch any view or dialog. A presenter is built around this fragment in onCreate,
 * before the superclass runs. The step listener must be attached through attachView before the
 * continue button is tapped.
 */
package net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.associatedservices.AssociatedServicesHolder
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesController
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesListener
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionsDisplayModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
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
import net.norvemex.mescomptes.databinding.CardUpgradeStep4ServicesBinding as CardUpgradeStep4ChooseAssociatedServicesFragmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Extends the card bottom sheet, whose binding, dialog and adapter are reused by
 * showContributionSummary.
 */
class CardUpgradeStep4ChooseAssociatedServicesFragment :
    ChooseCardBottomSheet(),
    CardUpgradeViewAttacher,
    AssociatedServicesView {

    /**
     * Assigned in onCreateView, so it is read only once the view exists, from onViewCreated and
     * the main-context callbacks.
     */
    private var binding: CardUpgradeStep4ChooseAssociatedServicesFragmentBinding by viewBinding()

    @Inject
    lateinit var controller: AssociatedServicesController

    @Inject
    lateinit var analyticsDelegate: CardUpgradeTracker

    /**
     * Set only by attachView. onContinueClick reads it, so a tap before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stepListener: CardUpgradeView
    /**
     * Created along with the fragment. Controller calls go through runOnBackground, while every
     * view update goes through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Each select or unselect event from a row is passed to the controller off the main thread, so
     * the row callback returns at once.
     */
    private val optionsAdapter = AssociatedServicesAdapter(object : AssociatedServicesListener {
        override fun showErrorMessage(stringToSend: String, code: Int) {
            // Records a tracked control event labelled with the selected-option string, carrying
            // the given text and code.
            celebrusWrapper.trackControl(
                getString(R.string.bank_card_upgrading_order_online_selected_option),
                stringToSend,
                code
            )
        }

        override fun onOptionSelected(optionSelected: CardUpgradeFormOptionViewModel) {
            coroutineSwitcher.runOnBackground {
                controller.selectOption(optionSelected)
            }
        }

        override fun onOptionUnselected(optionSelected: CardUpgradeFormOptionViewModel) {
            coroutineSwitcher.runOnBackground {
                controller.unselectOption(optionSelected)
            }
        }
    })

    private val pdfAdapter = PdfListAdapter(
        object : CardUpgradeStepsDataListener {
            // Opens the tapped document's URL in a viewer. requireContext throws if the fragment
            // is no longer attached when the row is tapped.
            override fun onStepDataChanged(clickedPdf: CardUpgradePdf) {
                PdfUtils.openPdfInViewer(clickedPdf.pdfUrl, requireContext())
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the associated-services presenter from the scoped card-upgrade factory, wrapping
        // this fragment in a holder, and runs this before super.onCreate.
        AppComponentHolder.component.getScopeManager()
            .get(CardUpgradeFactory::class.java)
            .provideAssociatedServicesPresenter(AssociatedServicesHolder(this))
            .onServiceSelected(this@CardUpgradeStep4ChooseAssociatedServicesFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardUpgradeStep4ChooseAssociatedServicesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.loadServices()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the screen is tracked again each time the fragment becomes
        // visible.
        analyticsDelegate.trackCardScreen("Comptes et cartes/mes cartes/carte/meg/etape 4 - options services associés")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardUpgradeStep4StickyButton.stickyButton.setOnClickListener { onContinueClick(it) }
        binding.amountContributionsLink.setOnClickListener {
            onSecondButtonClick(it)
        }
        coroutineSwitcher.runOnBackground {
            controller.confirmSelection()
        }

        // The options adapter stays empty until showOptions supplies items, and the PDF adapter
        // stays empty until showOtherOptions does.
        binding.cardUpgradeStep4RecyclerView.adapter = optionsAdapter
        binding.cardUpgradeStep4PdfRecyclerView.adapter = pdfAdapter
    }

    override fun attachView(stepListener: CardUpgradeView) {
        this.stepListener = stepListener
    }

    /**
     * Fills the bottom sheet's legend text and sets the visibility of the legend and the discount
     * asterisk, then shows the dialog and replaces its card items.
     */
    override fun showContributionSummary(warningMessage: String, contributions: List<CardSelectionItem>, legendVisible: Boolean, discountAsteriskVisible: Boolean) {
        coroutineSwitcher.runOnMain {
            bottomSheetBinding.legendBottomSheetTextView.text = warningMessage
            bottomSheetBinding.legendBottomSheetTextView.visibility = if (legendVisible) View.VISIBLE else View.GONE
            bottomSheetBinding.discountAsteriskDetailsTextView.visibility =
                if (discountAsteriskVisible) View.VISIBLE else View.GONE
            bottomSheetDialog.show()
            chooseCardAdapter.replaceItems(contributions)
        }
    }


    override fun showOptions(optionsDisplayModel: CardUpgradeFormOptionsDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The description text is set even while hidden, so a later model with the flag true
            // shows the current text.
            binding.cardUpgradeStep4Description.visibility =
                if (optionsDisplayModel.isOptionsDescriptionVisible) View.VISIBLE else View.GONE
            binding.cardUpgradeStep4Description.text = optionsDisplayModel.optionsDescription
            optionsAdapter.updateItems(optionsDisplayModel.options)
        }
    }

    override fun showOtherOptions(pdfList: List<CardUpgradePdf>) {
        coroutineSwitcher.runOnMain {
            // The PDF title is only ever made visible here and is never hidden again, even for an
            // empty list.
            binding.cardUpgradeStep4PdfTitle.visibility = View.VISIBLE
            pdfAdapter.setItems(pdfList)
        }
    }

    override fun showSelectionMessage(message: String) {
        coroutineSwitcher.runOnMain {
            // The OK button has no listener, so tapping it simply dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    private fun onContinueClick(view: View) {
        trackButton("Meg etape 4 options services - continuer")
        stepListener.showError()
    }

    private fun onSecondButtonClick(view: View) {
        // The contributions link asks the controller to refresh the services on the background
        // context.
        coroutineSwitcher.runOnBackground {
            controller.refreshServices()
        }
    }

    companion object {
        /**
         * Takes no arguments, so no Bundle is set on the new fragment.
         */
        fun newInstance(): CardUpgradeStep4ChooseAssociatedServicesFragment {
            return CardUpgradeStep4ChooseAssociatedServicesFragment()
        }
    }
}
