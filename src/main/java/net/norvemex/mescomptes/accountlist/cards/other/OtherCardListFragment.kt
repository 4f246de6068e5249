/*
 * Card list fragment whose factory methods pick an analytics tag and an optional one-time
 * redirect. onCreate injects the fields, then reads the tag and redirect flags from the arguments.
 * Each refreshCards registers the fragment in the view holder and asks the presenter to load;
 * onStop clears the holder. When showCardItems receives the items and a redirect is pending, it
 * opens the limits or opposition screen directly if exactly one card item is listed. It then
 * clears that flag, so the redirect fires at most once per fragment instance.
 */
package net.norvemex.mescomptes.accountlist.cards.other

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.card.CardListView
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.displaymodel.CommonCardViewHolderModel
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.util.requireBundleString
import javax.inject.Inject
import net.norvemex.mescomptes.account.card.opposition.CardOppositionActivity
import net.norvemex.mescomptes.accountlist.cards.ceiling.CardCeilingsActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class OtherCardListFragment : net.norvemex.mescomptes.accountlist.cards.CardListFragment2() {

    /**
     * Dependency Injection
     */

    @Inject
    lateinit var cardListPresenter: CardListView
    @Inject
    lateinit var decorator: ValueHolder<CardListView2>

    /**
     * Assigned only in onCreate from the arguments; every factory method below puts a tag in them.
     */
    private lateinit var analyticsTag: String
    /**
     * One-shot flags: set from the arguments and reset to false once their redirect has started.
     */
    private var shouldRedirectToLimits: Boolean = false
    private var shouldRedirectToOpposition: Boolean = false

    companion object {
        private const val ARGS_TAG = "args_tag"
        private const val ARGS_SHOULD_REDIRECT_TO_LIMITS = "args_should_redirect_to_limits"
        private const val ARGS_SHOULD_REDIRECT_TO_OPPOSITION = "PARAM#007"
        private const val ANALYTICS_TAG = "Comptes et cartes/mes cartes"

        @JvmStatic
        fun newCardsFragment(): net.norvemex.mescomptes.accountlist.cards.CardListFragment2 {
            val arguments = Bundle()
            arguments.putString(ARGS_TAG, ANALYTICS_TAG)
            return OtherCardListFragment().apply { setArguments(arguments) }
        }

        @JvmStatic
        fun newLimitsFragment(): net.norvemex.mescomptes.accountlist.cards.CardListFragment2 {
            val arguments = Bundle()
            arguments.putString(ARGS_TAG, ANALYTICS_TAG)
            arguments.putBoolean(ARGS_SHOULD_REDIRECT_TO_LIMITS, true)
            return OtherCardListFragment().apply { setArguments(arguments) }
        }

        /**
         * Differs from newCardsFragment only in its analytics tag.
         */
        @JvmStatic
        fun newPrivateCardsFragment(): net.norvemex.mescomptes.accountlist.cards.CardListFragment2 {
            val arguments = Bundle()
            arguments.putString(ARGS_TAG, "Cartes/cartes privees")
            return OtherCardListFragment().apply { setArguments(arguments) }
        }

        @JvmStatic
        fun newOppositionFragment(): net.norvemex.mescomptes.accountlist.cards.CardListFragment2 {
            val arguments = Bundle()
            arguments.putString(ARGS_TAG, ANALYTICS_TAG)
            arguments.putBoolean(ARGS_SHOULD_REDIRECT_TO_OPPOSITION, true)
            return OtherCardListFragment().apply { setArguments(arguments) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so both fields are set before any lifecycle code uses
        // them.
        DaggerOtherCardsComponent.builder().setMainComponent(AppComponentHolder.component).build().injectMembers(this)
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            analyticsTag = arguments.requireBundleString(ARGS_TAG)
            shouldRedirectToLimits = arguments.getBoolean(ARGS_SHOULD_REDIRECT_TO_LIMITS)
            // A missing key gives false, so newCardsFragment and newPrivateCardsFragment get no
            // redirect.
            shouldRedirectToOpposition = arguments.getBoolean(ARGS_SHOULD_REDIRECT_TO_OPPOSITION, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        setupCardList()
    }

    override fun onStop() {
        // While the fragment is stopped, the holder has no reference to it until refreshCards sets
        // it again.
        decorator.setValue(null)
        super.onStop()
    }

    override fun refreshCards() {
        // Registered before load, so results from this load can reach the fragment through the
        // holder.
        decorator.setValue(this)
        cardListPresenter.load()

        // When analytics is null, no content event is sent.
        analytics?.let { tracker -> tracker.newContent("Comptes et cartes").withScreen(analyticsTag).send() }
    }

    override fun showCardItems(listDisplayModel: List<CardDisplayModel>) {
        // Limits are checked before opposition; no factory method sets both flags.
        applyRedirectToLimits(listDisplayModel)
        applyRedirectToOpposition(listDisplayModel)
        super.showCardItems(listDisplayModel)
    }

    override fun onOwnerSelected(user: String) {
        // Passes the selected owner name straight to the presenter's showMessage.
        cardListPresenter.showMessage(user)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        batchWrapper.trackScreen(BatchScreen.CARD_LIST)
    }

    /**
     * Reloads without registering the fragment in the holder again, then tracks the screen with
     * the same tag.
     */
    override fun retryLoad() {
        cardListPresenter.load()

        trackScreen("Comptes et cartes", analyticsTag)
    }

    private fun applyRedirectToOpposition(cardItems: List<CardDisplayModel>) {
        // Only CommonCardViewHolderModel items count; for example, two items of which only one is
        // a CommonCardViewHolderModel give size 1 and trigger the redirect.
        val cardItemList = cardItems.filter { it is CommonCardViewHolderModel }.map { it as CommonCardViewHolderModel }
        if (shouldRedirectToOpposition && cardItemList.size == 1) {
            // Cleared before starting the activity, so later showCardItems calls do not open the
            // screen again.
            shouldRedirectToOpposition = false
            val intent = CardOppositionActivity.createIntent(requireContext(), cardItemList.first().cardModel.cardId)
            startActivity(intent)
        }
    }

    private fun applyRedirectToLimits(cardItems: List<CardDisplayModel>) {
        // Open the limits screen directly when only one card is listed
        if (shouldRedirectToLimits) {
            val cardItemList = cardItems.filter { it is CommonCardViewHolderModel }.map { it as CommonCardViewHolderModel }
            if (shouldRedirectToLimits && cardItemList.size == 1) {
                val card = cardItemList.first().cardModel
                shouldRedirectToLimits = false
                // Passes the single card's id, name, number, visual resource and virtual flag to
                // the limits screen.
                val intent = CardCeilingsActivity.newIntent(context, card.cardId,
                    card.cardName, card.cardNumber, card.visualResId, card.isVirtual)
                startActivity(intent)
            }
        }
    }
}
