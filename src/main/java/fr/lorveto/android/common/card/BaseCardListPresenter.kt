/*
 * Loads a subclass-supplied card list, filters it by an optional owner account id and drives
 * CardListView2 through progress, empty, error, card rows and learn-more states. load checks the
 * CARDS flag, then filters and shows cards before building the owner picker; showMessage turns a
 * message into the account id kept in searchQuery and refilters. searchQuery is the only state
 * these paths share, read by both the filter and the picker's default position. Network failures
 * (BnpNetworkException) become error models or a hidden owner selector instead of propagating.
 */
package fr.lorveto.android.common.card

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

abstract class BaseCardListPresenter(val interactor: CardInteractor,
                                     private val cardListView: CardListView2,
                                     private val errorPresenter: ErrorProvider,
                                     private val cardPresenter: CardPresenter,
                                     private val featureFlipper: FeatureFlipper,
                                     private val resources: Resources
) : CardListView {

    /**
     * Account id used as the owner filter; null shows every card.
     */
    private var searchQuery: String? = null

    override fun showMessage(message: String?) {
        try {
            // The result replaces the previous filter even when it is null, which clears
            // filtering.
            searchQuery = interactor.findMatchingAccountId(message)
            filterAndShowCards()
        } catch (e: BnpNetworkException) {
            cardListView.onError(errorPresenter.toError(e))
        }
    }

    /**
     * Prepends the localized "all" label, e.g. [A, B] gives ["All", A, B], so index 0 means no
     * filter.
     */
    private fun buildOwnerOptions(owners: List<String>) =
            owners.toMutableList().apply {
                add(0, resources.getString(StringResources.card_owner_all))
            }.toTypedArray()


    fun showOwnerPicker() {
        try {
            if (interactor.hasMultipleAccounts()) {
                // Values parallel to the labels: positions line up with buildOwnerOptions as long
                // as both loadDistinctAccountNumbers calls return the same list.
                val select = ArrayList<String>().also {
                    it.add(resources.getString(StringResources.card_owner_all))
                    it.addAll(interactor.loadDistinctAccountNumbers())
                }

                // A null query or one missing from the list both give -1, which falls back to
                // position 0.
                val defaultPos = searchQuery?.let {
                    select.indexOf(it)
                } ?: -1

                cardListView.showOwnerSelector(
                        buildOwnerOptions(interactor.loadDistinctAccountNumbers()),
                        select,
                        if (defaultPos == -1) 0 else defaultPos // Select "all" if not found
                )
            } else {
                cardListView.hideOwnerSelector()
            }
        } catch (e: BnpNetworkException) {
            // A failure while reading accounts only hides the selector; no error is shown.
            cardListView.hideOwnerSelector()
        }
    }

    protected abstract fun fetchCards(): List<Card>

    private fun filterAndShowCards() {
        val accountId = searchQuery
        // The first list and the polled list are filtered by the same owner rule.
        val isShown: (Card) -> Boolean = { card -> accountId == null || card.owner.contains(accountId) }

        try {
            fetchCards()
                    .filter(isShown)
                    .run {
                        // Progress is hidden before any outcome, including the empty state.
                        cardListView.hideProgress()
                        if (isEmpty()) {
                            cardListView.showEmptyState()
                        } else {
                            // When the list holds the session card, the user is told the cards
                            // changed before the first rows are shown.
                            val sessionCard = interactor.isSessionCardIn(this)

                            if (sessionCard) {
                                cardListView.showCardsChanged()
                            }

                            displayCards(this)
                            updateLearnMoreVisibility(this)

                            if (sessionCard) {
                                // The call returns its result directly, so this method does not
                                // finish until polling ends; a null result keeps the first rows,
                                // and reloaded rows reuse the owner filter but leave learn-more
                                // unchanged.
                                interactor.pollCardsUntilSessionMatch()?.let { newCards ->
                                    cardListView.onCardsReloaded()
                                    displayCards(newCards.filter(isShown))
                                }
                            }
                        }
                    }
        } catch (e: BnpNetworkException) {
            // Failures from fetching or polling land here, possibly after some rows were already
            // displayed.
            cardListView.hideProgress()
            cardListView.onError(errorPresenter.toError(e))
        }
    }

    protected open fun displayCards(listCard: List<Card>) {
        cardListView.showCardItems(cardPresenter.buildDisplayModels(listCard))
    }

    protected open fun updateLearnMoreVisibility(listCard: List<Card>) {
        // True when at least one card is ORIGIN, ELECTRON or MYBS; the same endpoint is passed
        // whether visible or not.
        val showLearnMore = mutableListOf<Card>().apply {
            listCard.forEach { card ->
                if (card.cardType == CardType.ORIGIN
                        || card.cardType == CardType.ELECTRON
                        || card.cardType == CardType.MYBS) {
                    add(card)
                }
            }
        }.isNotEmpty()

        cardListView.showLearnMore(showLearnMore, ServiceEndpoint.URL_WEBVIEW_LEARN_MORE_ORIGIN)
    }

    override fun load() {
        // With the flag off nothing is fetched; cards are shown before the picker so both see the
        // same searchQuery.
        if (featureFlipper.isEnabled(FeatureFlag.CARDS)) {
            filterAndShowCards()
            showOwnerPicker()
        } else {
            cardListView.onError(errorPresenter.authenticationError())
        }
    }
}
