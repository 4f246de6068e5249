/*
 * Shows the card upgrade offer comparison: a pager of card visuals with a dot indicator, a
 * two-card contribution summary, a details list and legal notices, then sends the user to another
 * card upgrade screen depending on the outcome. In onCreate, CardUpgradeFactory wires three
 * presenters built around this activity and injects the three controllers. User actions go to
 * those controllers on a background coroutine, and view callbacks return to the main thread
 * through the shared lifecycle-bound coroutineSwitcher. The selected card type and the contract
 * card number travel as intent extras set by createIntent. A view flipper shows child 2 at
 * creation, child 1 for card details and child 0 on error.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2

import fr.lorveto.cardupgrade.eligibility.InitialisationViewHolder as EligibilityPresenter
import fr.lorveto.cardupgrade.initialisation.InitialisationViewHolder
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationView
import fr.lorveto.cardupgrade.offerscomparison.CardUpgradeOffersComparisonPresenter
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.CardUpgradeOffersComparisonCardVisualViewModel as CardVisualViewModel
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonActionHandler
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonView
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonViewModel
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.SelectCardTypeHandler
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeCollectiveEspritLibreActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeContactCounsellorActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeInfiniteOnlyActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeMakingInProgressActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeMissingInformationActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeWaitingForSignatureActivity
import net.norvemex.mescomptes.databinding.CardUpgradeOffersComparisonActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Activity for the upgrade offer comparison.
 */
class CardUpgradeOffersComparisonActivity : GreenActivity(), OffersComparisonView, InitialisationScreen, InitialisationView {

    /**
     * Builds the intents used to launch [CardUpgradeOffersComparisonActivity].
     */
    companion object {
        /**
         * Create and return an [Intent] ready to launch the [CardUpgradeOffersComparisonActivity]
         * @param context             The context required for the activity creation
         * @param selectedCardType    The card type selected
         * @param contractCardNumber  The card number of the contract, if any
         * @return The intent to start the activity
         */
        fun createIntent(context: Context, selectedCardType: String, contractCardNumber: String?): Intent {
            // The extra keys must match the readers: PARAM#567 is read by the continue button
            // handler and PARAM#456 by showLoading.
            val cardsActivity = Intent(context, CardUpgradeOffersComparisonActivity::class.java)
            cardsActivity.putExtra("PARAM#567", selectedCardType)
            // A null contractCardNumber is still put, so getStringExtra returns null later and
            // showLoading turns it into an empty string with orEmpty.
            cardsActivity.putExtra("PARAM#456", contractCardNumber)
            return cardsActivity
        }
    }

    /**
     * The view binding
     */
    private lateinit var binding: CardUpgradeOffersComparisonActivityBinding

    /**
     * Controller that can be used to call back processing.
     */
    lateinit var controller: OffersComparisonActionHandler

    /**
     * Controller that can be used to call back processing.
     */
    lateinit var eligibilityController: SelectCardTypeHandler

    /**
     * Controller that can be used to call back processing.
     */
    lateinit var initialisationController: InitialisationActionHandler

    /**
     * Coroutine switcher used in this activity. The switch is bound with activity lifecycle
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * Opens the missing-information screen and passes the error text on to it.
     */
    override fun showError(error: String) {
        startActivity(CardUpgradeMissingInformationActivity.createIntent(this@CardUpgradeOffersComparisonActivity, error))
    }

    /**
     * Setup of the circle pager indicator of the cards pager
     */
    private fun setCirclePageIndicator() {
        // Binds the indicator to the pager after showCardDetails has set the adapter and cards.
        // children.last() throws NoSuchElementException if the indicator holds no child views.
        val indicator = binding.comparisonDetailInclude.compareCardsIndicator
        indicator.setViewPager(binding.comparisonDetailInclude.compareCardsViewPager)
        // The last page cannot stay selected, so its dot is removed
        indicator.removeView(indicator.children.last())
    }

    /**
     * Callback that keeps the pager off its last page and reports the selected card to the controller
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Bounces back from the last page: with 4 cards, reaching index 3 triggers a smooth scroll
        // to index 2, so the pages a user can rest on match the dots left by
        // setCirclePageIndicator.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (position == (cardsAdapter.itemCount - 1)) {
                binding.comparisonDetailInclude.compareCardsViewPager.setCurrentItem(position - 1, true)
            }
        }

        // Runs for every settled page, including the page reached by the bounce in onPageScrolled,
        // and forwards its index to the controller off the main thread.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            coroutineSwitcher.runOnBackground { controller.onCardSelected(position) }
        }
    }

    /**
     * Shifts a page horizontally by its first child's width plus the spacing
     * @param pager the pager holding the page
     * @param page the page to transform
     * @param position the page position relative to the current one
     */
    private fun transformPage(pager: ViewPager2, page: View, position: Float) {
        // Example: a first child 600 px wide and a spacing dimension of 48 px give translationX =
        // -(600 + 48) × 0.5 = -324 at position 0.5, and -648 at position 1, so each neighbour is
        // pulled in by one card width plus spacing.
        val myView = page as ViewGroup
        myView.translationX =
                -(myView.children.first().width + pager.resources.getDimension(R.dimen.dimen_24dp)) * position
    }

    /**
     * Set up the cards pager
     * @param list the cards visuals
     */
    private fun setupCardsPager(list: List<CardVisualViewModel>) {
        /** Cards Pager */
        val pager = binding.comparisonDetailInclude.compareCardsViewPager
        with(pager) {
            adapter = cardsAdapter
            setPageTransformer { page, position -> transformPage(pager, page, position) }
            registerOnPageChangeCallback(pageChangeCallback)
            // Removing the decoration before adding it keeps repeated setups from stacking the
            // spacing twice, and the lazy comparisonAdapter makes it the same instance each time.
            removeItemDecoration(comparisonAdapter)
            addItemDecoration(comparisonAdapter)
            // Posting requestTransform waits until the pager has been laid out, so the transformer
            // also places the first visible pages before any scroll happens.
            post { requestTransform() }
            // Keeps two pages laid out on each side, so the neighbours pulled into view by
            // transformPage are already built.
            offscreenPageLimit = 2
        }
        /** Cards data */
        cardsAdapter.replaceCardVisuals(list)
    }

    /** Comparison recycler decoration */
    private val comparisonAdapter: SpacingItemDecoration by lazy { SpacingItemDecoration(this) }

    /** Initialize different adapters **/
    private val cardsAdapter = CardVisualsAdapter()
    /**
     * Is given to the details recycler only in showComparison.
     */
    private val detailsAdapter = OffersAdapter()

    /**
     * Concat the provided text with legal indexes if exist
     */
    private fun formatLegalIndex(name: String, legalIndex: String) = SpannableString(name + legalIndex).apply {
        // The spans always cover the last three characters, whatever the length of legalIndex.
        // Example: name "Gold" plus a 3-character index gives length 7, so characters 4 to 7 are
        // set as a half-size superscript. An empty index leaves the text plain.
        if (legalIndex.isNotEmpty()) {
            setSpan(
                    SuperscriptSpan(),
                    length - 3,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                    RelativeSizeSpan(0.5f),
                    length - 3,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * super.onBackPressed runs first, then the controller is told in the background.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        coroutineSwitcher.runOnBackground {
            controller.onDetailsClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit controllers are set before
        // anything in this activity reads them. Reading them earlier throws
        // UninitializedPropertyAccessException.
        AppComponentHolder.component.getScopeManager().get(CardUpgradeFactory::class.java).provideOffersComparisonPresenter(
                CardUpgradeOffersComparisonPresenter(this),
                InitialisationViewHolder(this),
                EligibilityPresenter(this)
        ).inject(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before any presenter callback, since every view method reaches
        // views through it.
        binding = CardUpgradeOffersComparisonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        // Calls onCloseClicked once per creation, on a background coroutine.
        coroutineSwitcher.runOnBackground {
            controller.onCloseClicked()
        }
        // Child 2 stays shown until showCardDetails or showError switches the flipper.
        binding.comparisonViewFlipper.setDisplayedChild(2)
        // The button starts loading here. Each display* outcome stops it through hideButton on the
        // main thread before it opens the next screen.
        binding.comparisonDetailInclude.continueButton.setOnClickListener {
            trackButton("Comparatif cartes Bnp - continuer")
            binding.comparisonDetailInclude.continueButton.startLoading()

            coroutineSwitcher.runOnBackground {
                // This call reads its extra with requireStringExtra, so the activity expects
                // createIntent to have set it; createIntent accepts a null contract card number,
                // which leaves PARAM#456 empty.
                eligibilityController.onCardTypeSelected(intent.requireStringExtra("PARAM#567"))
            }
        }
        trackScreen("Carte", "Gestion de carte/carte/comparatif des cartes")
    }

    /**
     * Every navigation callback follows the same pattern: switch to the main thread, stop the
     * button's loader, then start the target screen while this activity stays on the back stack.
     */
    override fun displayMakingInProgressError() {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeMakingInProgressActivity.createIntent(this@CardUpgradeOffersComparisonActivity))
        }
    }

    override fun displayChooseCard() {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeActivity.createIntent(this@CardUpgradeOffersComparisonActivity))
        }
    }

    override fun displayInfiniteOnlyError() {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeInfiniteOnlyActivity.createIntent(this@CardUpgradeOffersComparisonActivity))
        }
    }

    override fun displayCollectiveEspritLibreError() {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeCollectiveEspritLibreActivity.createIntent(this@CardUpgradeOffersComparisonActivity))
        }
    }

    /**
     * Replaces the notice text with the plain string, with no spans.
     */
    override fun showLegalMentions(legalNotices: String) {
        coroutineSwitcher.runOnMain {
            binding.comparisonDetailInclude.legalNotices.text = legalNotices
        }
    }

    /**
     * Only stops the continue button's loading state. The button stays visible.
     */
    private fun hideButton() {
        binding.comparisonDetailInclude.continueButton.stopLoading()
    }

    override fun displayWaitingForSignature() {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeWaitingForSignatureActivity.createIntent(this@CardUpgradeOffersComparisonActivity))
        }
    }

    /** A signature still pending on the eligibility check leads to the same screen as at initialisation. */
    override fun showEmptyState() = displayWaitingForSignature()

    /**
     * The message may be null and is passed through to the counsellor screen unchanged.
     */
    override fun displayIneligibleCardsError(message: String?) {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@CardUpgradeOffersComparisonActivity, message))
        }
    }

    /**
     * Unlike the display* methods, this opens the counsellor screen without a message and finishes
     * this activity, so Back does not return here.
     */
    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            hideButton()
            startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@CardUpgradeOffersComparisonActivity, null))
            finish()
        }
    }

    override fun showComparison(contributionsAmounts: OffersComparisonViewModel.CardUpgradeOffersComparisonDetailViewModel,
                                     cardDetails: List<OffersComparisonViewModel>) {
        // Both summary titles get the legal index styling from formatLegalIndex. Each title and
        // amount also gets its own content description for accessibility.
        coroutineSwitcher.runOnMain {
            with(binding.comparisonDetailInclude.contributionsAmount) {
                firstContributionAmountTitleTextView.text = formatLegalIndex(
                        contributionsAmounts.firstName,
                        contributionsAmounts.firstLegalIndex)
                firstContributionAmountTitleTextView.contentDescription = contributionsAmounts.firstNameContentDescription
                firstContributionAmountDescriptionTextView.text = contributionsAmounts.firstContribution
                firstContributionAmountDescriptionTextView.contentDescription = contributionsAmounts.firstContributionContentDescription
                secondContributionAmountTitleTextView.text = formatLegalIndex(
                        contributionsAmounts.secondName,
                        contributionsAmounts.secondLegalIndex)
                secondContributionAmountTitleTextView.contentDescription = contributionsAmounts.secondNameContentDescription
                secondContributionAmountDescriptionTextView.text = contributionsAmounts.secondContribution
                secondContributionAmountDescriptionTextView.contentDescription = contributionsAmounts.secondContributionContentDescription
            }

            // The adapter is reassigned on each call, then its items are replaced with the new
            // details list.
            with(binding.comparisonDetailInclude.compareCardsDetailsRecycler) {
                adapter = detailsAdapter
                detailsAdapter.replaceItems(cardDetails)
            }
        }
    }

    /**
     * Shows flipper child 0 and leaves the pager and details as they were.
     */
    override fun showError() {
        coroutineSwitcher.runOnMain {
            binding.comparisonViewFlipper.setDisplayedChild(0)
        }
    }

    /**
     * The flipper switches before the pager is set up. The indicator is bound last, once the pager
     * holds its adapter and cards.
     */
    override fun showCardDetails(cardsVisuals: List<CardVisualViewModel>) {
        coroutineSwitcher.runOnMain {
            binding.comparisonViewFlipper.setDisplayedChild(1)
            setupCardsPager(cardsVisuals)
            setCirclePageIndicator()
        }
    }

    /**
     * Hops to the main thread, then back to the background to send the contract card number to
     * initialisationController. A missing extra becomes an empty string.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            coroutineSwitcher.runOnBackground {
                initialisationController.selectCard(intent.getStringExtra("PARAM#456").orEmpty())
            }
        }
    }

    /**
     * The qualified super call always runs GreenActivity's showDialog, even if this class
     * overrides it. The continue button's loader is stopped after the dialog is shown.
     */
    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super@CardUpgradeOffersComparisonActivity.showDialog()
            hideButton()
        }
    }
}
