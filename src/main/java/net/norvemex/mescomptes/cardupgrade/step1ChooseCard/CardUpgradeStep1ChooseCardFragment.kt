/*
 * Runs the first card-upgrade step, where the user picks one of the cards they own and then the
 * new card to move to. The fragment is the CardSelectionView for the injected controller: it
 * starts loads on a background coroutine, and the results come back through the show methods. Each
 * show method moves to the main thread before it touches the views. Taps in the two adapters send
 * the user's choices back to the controller. The sticky button hands control to the step listener,
 * which attachView must set first.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.cardselection.CardSelectionPresenter
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionController
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionListener
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeListener
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeNewCardViewModel
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel as OwnedCardViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeStepsDataListener
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeView
import net.norvemex.mescomptes.cardupgrade.CardUpgradeViewAttacher
import net.norvemex.mescomptes.cardupgrade.ChooseCardBottomSheet
import net.norvemex.mescomptes.cardupgrade.pdf.PdfListAdapter
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.CardUpgradeStep1ChooseCardBinding as CardUpgradeStep1ChooseCardFragmentBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * isFromProductHub is read only in onViewCreated, where it shows the current-card description
 * text.
 */
class CardUpgradeStep1ChooseCardFragment(val isFromProductHub: Boolean) : ChooseCardBottomSheet(),
    CardSelectionView, CardUpgradeViewAttacher {

    /**
     * The three injected fields are set in onCreate, so callbacks that use them must not run
     * before then.
     */
    @Inject lateinit var controller: CardSelectionController
    @Inject lateinit var analyticsDelegate: CardUpgradeTracker
    @Inject lateinit var loginFactory: LoginNavigator

    /**
     * Work handed to runOnBackground here runs off the main thread; runOnMain brings view updates
     * back onto it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    /**
     * The binding is assigned in onCreateView and read by every show method, so those methods are
     * only valid while the view exists.
     */
    private var binding: CardUpgradeStep1ChooseCardFragmentBinding by viewBinding()

    /**
     * attachView sets this; if the sticky button is clicked before attachView runs, the lateinit
     * access throws.
     */
    lateinit var stepListener: CardUpgradeView

    companion object {
        fun newInstance(isFromProductHub: Boolean): CardUpgradeStep1ChooseCardFragment {
            return CardUpgradeStep1ChooseCardFragment(isFromProductHub)
        }
    }

    /**
     * The presenter is built around this fragment, so presenter output reaches the show methods
     * below; injection happens before super.onCreate so the fields are ready for the later
     * lifecycle calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects this fragment's dependencies before the base setup runs
        AppComponentHolder.component.getScopeManager().get(CardUpgradeFactory::class.java)
            .provideChooseCardPresenter(CardSelectionPresenter(this))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = CardUpgradeStep1ChooseCardFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        AppComponentHolder.component.getScopeManager()
            .disposeComponent(net.norvemex.mescomptes.cardupgrade.step1ChooseCard.CardSelectionListener::class.java)
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the screen is tracked again each time the fragment
        // returns to the foreground.
        analyticsDelegate.trackOldCardScreen("Comptes et cartes/mes cartes/carte/meg/etape 1 - demande")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button stays disabled until showAssociatedCards finds a selected new card.
        binding.cardUpgradeStep1StickyButton.stickyButton.isEnabled = false
        // reloadCards runs off the main thread; its results arrive later through showFirstCard,
        // showOwnedCards, showAssociatedCards and the PDF callbacks.
        coroutineSwitcher.runOnBackground {
            controller.reloadCards()
        }
        binding.cardUpgradeStep1StickyButton.stickyButton.setOnClickListener(this::onStickyButtonClick)
        binding.amountContributionsLinkTextView.setOnClickListener(this::onAmountContributionsClick)

        if(isFromProductHub){
            binding.currentCardDescriptionTextView.visibility = View.VISIBLE
        }

    }

    /**
     * The title gets the product label and the message gets both limits; strings are read through
     * MainWidgetViewHolder.resources, not the fragment's own context.
     */
    private fun showTooltip(productLabel : String, paymentLimit: String, withdrawLimit : String) {
        AlertDialog.Builder(binding.root.context)
            .setTitle(
                MainWidgetViewHolder.resources.getString(
                    R.string.card_upgrade_step_choose_current_card_tooltip_title,
                    productLabel
                )
            )
            .setMessage(
                MainWidgetViewHolder.resources.getString(
                    R.string.card_upgrade_step_choose_new_card_tooltip_content,
                    paymentLimit,
                    withdrawLimit
                )
            )
            .setPositiveButton(R.string.ok, this::dismissTooltip)
            .show()
    }

    private fun onStickyButtonClick(view: View) {
        stepListener.showSummary()
    }

    /**
     * loadCards fills the sheet later through showContributions, but the sheet is shown at once,
     * so it can appear before its list is filled.
     */
    private fun onAmountContributionsClick(view: View) {
        coroutineSwitcher.runOnBackground {
            controller.loadCards()
        }
        bottomSheetDialog.show()
        trackButton("Meg etape 1 - afficher montant cotisations")
    }

    private fun dismissTooltip(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The title and the list are hidden together, so no header is left over an empty list.
     */
    override fun showEmptyPdfs() {
        coroutineSwitcher.runOnMain {
            binding.newCardComplementaryInformationTitleTextView.visibility = View.GONE
            binding.newCardComplementaryInformationRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Child 1 of the flipper is the owned-card list, while showFirstCard switches to child 0; the
     * adapter is attached again on each call.
     */
    override fun showOwnedCards(ownedCards: List<OwnedCardViewModel>) {
        coroutineSwitcher.runOnMain {
            binding.chooseCurrentCardViewFlipper.displayedChild = 1
            binding.currentCardRecyclerView.adapter = currentCardAdapter
            currentCardAdapter.setItems(ownedCards)
        }
    }

    /**
     * A new adapter is built on each call; tapping an item opens that PDF's URL through PdfUtils
     * with the fragment's context.
     */
    override fun showPdfs(pdfList: List<CardUpgradePdf>) {
        coroutineSwitcher.runOnMain {
            val pdfAdapter = PdfListAdapter(object : CardUpgradeStepsDataListener {
                override fun onStepDataChanged(clickedPdf: CardUpgradePdf) {
                    PdfUtils.openPdfInViewer(clickedPdf.pdfUrl, requireContext())
                }
            })

            binding.newCardComplementaryInformationRecyclerView.adapter = pdfAdapter
            binding.newCardComplementaryInformationTitleTextView.visibility = View.VISIBLE
            binding.newCardComplementaryInformationRecyclerView.visibility = View.VISIBLE
            pdfAdapter.setItems(pdfList)
        }
    }

    /**
     * The asterisk note is shown only for the webshop case; its text is set to details in every
     * case, even when it is hidden.
     */
    override fun showContributions(contributions: List<CardSelectionItem>, onCardSelectionWebshop: Boolean, details: String?) {
        coroutineSwitcher.runOnMain {
            chooseCardAdapter.replaceItems(contributions)
            bottomSheetBinding.discountAsteriskDetailsTextView.visibility = if(onCardSelectionWebshop) View.VISIBLE else View.GONE
            bottomSheetBinding.discountAsteriskDetailsTextView.text = details
        }
    }

    /**
     * Tapping the card image opens the tooltip with the values captured from this call.
     */
    override fun showFirstCard(ownedCard: OwnedCardViewModel) {
        coroutineSwitcher.runOnMain {
            binding.chooseCurrentCardViewFlipper.displayedChild = 0
            binding.cardUpgradeCurrentCardImageView.setOnClickListener { showTooltip(ownedCard.productLabel, ownedCard.paymentLimit, ownedCard.withdrawLimit) }

            binding.cardUpgradeCurrentCardTitleTextView.text = ownedCard.productLabel
            binding.cardUpgradeCurrentCardMaskedPanTextView.text = ownedCard.hiddenPan
            binding.cardUpgradeCurrentCardAccountNumberTextView.text = ownedCard.accountNumber
            binding.cardUpgradeCurrentCardAccountLabelTextView.text = ownedCard.accountLabel
        }
    }

    /**
     * Example: with three offered cards and none selected, the contributions section is hidden and
     * the button stays disabled; if the second card is selected, the section shows, that card sets
     * the discount warning, and the button is enabled. With a single offered card, the section
     * shows even if nothing is selected.
     */
    override fun showAssociatedCards(newCards: List<CardUpgradeNewCardViewModel>) {
        coroutineSwitcher.runOnMain {
            binding.newCardRecyclerView.adapter = newCardAdapter
            newCardAdapter.setItems(newCards)

            binding.newCardTitleTextView.visibility = View.VISIBLE
            binding.newCardDescriptionTextView.visibility = View.VISIBLE

            binding.contributionsSectionConstraintLayout.visibility =
                if(newCards.size == 1) View.VISIBLE else View.GONE

            // If several cards are marked selected, the last one in the list decides the discount
            // warning.
            var someCardSelected = false
            newCards.forEach { it ->
                if (it.isSelected) {
                    binding.contributionsSectionConstraintLayout.visibility =
                        if(it.isSelected) View.VISIBLE else View.GONE

                    binding.newCardDiscountWarningTextView.visibility =
                        if(it.shouldShowNewCardDiscountWarning) View.VISIBLE else View.GONE

                    someCardSelected = true
                }
            }
            binding.cardUpgradeStep1StickyButton.stickyButton.isEnabled = someCardSelected
        }
    }

    /**
     * Called by the parent flow to give this step the listener used by the sticky button.
     */
    override fun attachView(stepListener: CardUpgradeView) {
        this.stepListener = stepListener
    }

    /**
     * This adapter is built when the fragment is constructed, before injection; its listener reads
     * controller and coroutineSwitcher only when the user taps.
     */
    private val currentCardAdapter = ChooseCardAdapter2(object : CardSelectionListener {

        override fun onProductSelected(stringToSend : String, index : Int) {
            val screenName = getString(R.string.bank_card_upgrading_order_online_eligible_card)
            celebrusWrapper.trackControl(screenName, stringToSend, index)
        }

        // selectCard and refreshCardSelection run in order in one background block, so the refresh
        // sees the new selection.
        override fun onCardSelected(cardSelected: OwnedCardViewModel) {
            coroutineSwitcher.runOnBackground {
                controller.selectCard(cardSelected.cardId)
                controller.refreshCardSelection()
            }
        }
    })

    private val newCardAdapter = ChooseNewCardAdapter(object : CardUpgradeListener {
        override fun onProductChanged(stringToSend : String, index :Int ) {
            val screenName = getString(R.string.bank_card_upgrading_order_online_selected_card)
            celebrusWrapper.trackControl(screenName, stringToSend, index)
        }
         // Cancelling opens the home screen on the CONTACT drawer item with no extra argument;
         // context is null when the fragment is not attached.
         override fun onCancel() {
            startActivity(
                loginFactory.getHomeIntentWithExtras(
                    context,
                    DrawerMenuItem.CONTACT,
                    null
                )
            )
        }

        // The new card is passed to the controller by its product label, not by an id.
        override fun onCardChanged(cardSelected: CardUpgradeNewCardViewModel) {
            coroutineSwitcher.runOnBackground {
                controller.selectProduct(cardSelected.productLabel)
            }
        }
    })
}
