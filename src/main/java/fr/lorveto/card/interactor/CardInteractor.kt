/*
 * Loads the user's cards and enriches each one with its account's display label, number and joint
 * flag, then builds filtered, sorted and deduplicated views from that list. Every card query goes
 * through loadCards, which fails outright if any card has no matching account. Card opposition is
 * split between a source of reasons and a service that submits them. The session's refresh token
 * holds a pending card contract number: isSessionCardIn checks whether it is absent from a list,
 * and pollCardsUntilSessionMatch reloads cards until it appears and then clears it.
 */
package fr.lorveto.card.interactor

import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.domain.opposition.OppositionConfiguration
import fr.lorveto.card.domain.opposition.OppositionReason
import fr.lorveto.card.domain.opposition.OppositionReference
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.CardRequestException
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.card.repository.RepositoryThrowable
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

import java.util.Date

open class CardInteractor(private val cardListRepository: CardListSource,
                          private val accoutListInteractor: AccountsInteractor2,
                          private val oppositionReasonsRepository: OppositionListSource,
                          private val oppositionValidationRepository: OppositionService,
                          private val delayManager: DelayManager,
                          private val sessionRepository: SessionStore) {

    // Clears the card cache when an account only holds opposed virtual cards.
    fun refreshIfOnlyVirtualAccounts(cardList: List<Card>) {
        // Grouping by accountId makes the check per account, and cards of other types are ignored.
        // For example, an account with one opposed and one active virtual card is skipped, while
        // an account whose only virtual card is opposed triggers a cache clear.
        for (cards in cardList.groupBy { it.accountId }.values) {
            val opposedInCards = cards.any { (it.cardType == CardType.VIRTUAL_MES_COMPTES) && it.isOpposed() }
            val nonOpposedInCards = cards.any { (it.cardType == CardType.VIRTUAL_MES_COMPTES) && !it.isOpposed() }
            if (opposedInCards && !nonOpposedInCards) {
                cardListRepository.clearCache()
            }
        }
    }

    @Throws(NetworkException::class)
    open fun findCardById(cardId: String): Card {
        // Each call reloads all cards, and no match throws CardRequestException instead of
        // returning null.
        return loadCards().firstOrNull { card -> card.cardId == cardId } ?: throw CardRequestException("Card Not found")
    }

    @Throws(NetworkException::class)
    open fun loadCards(): List<Card> {
        val accounts = accoutListInteractor.sortedAccounts()
        val sortedWithCards =
                cardListRepository.loadCards().sortedWith(CardNameAscendingComparator())
        val fullQualifiedCards = ArrayList<Card>(sortedWithCards.size)
        for (card in sortedWithCards) {
            // A card with no matching account aborts the whole load instead of being dropped.
            val account = accounts.find { account -> account.accountId == card.accountId }
            account?.let {
                val fullQualifiedCard = card.copy(
                        accountName = account.displayLabel,
                        accountNumber = account.accountNumber,
                        isJointAccount = account.isJointAccount
                )
                fullQualifiedCards.add(fullQualifiedCard)
            } ?: throw CardRequestException("Account not found for card $card")
        }
        // This may clear the repository cache, but the list built above is still returned as is.
        refreshIfOnlyVirtualAccounts(fullQualifiedCards)
        return fullQualifiedCards
    }

    @Throws(NetworkException::class)
    open fun loadInactiveCards(): List<Card> {
        return loadCards().filter { !it.pro }
    }

    @Throws(NetworkException::class)
    open fun loadDistinctAccountNumbers(): List<String> {
        // distinct keeps the first occurrence of each owner, so the order follows the sorted card
        // list.
        return loadCards()
                .map { card -> card.owner }
                .distinct()
    }

    @Throws(NetworkException::class)
    open fun loadActiveCards(): List<Card> {
        return loadCards().filter { it.pro }
    }

    @Throws(NetworkException::class)
    open fun loadActiveCardsSorted(): List<Card> {
        return loadActiveCards().sortedWith(CardNameSortComparator())
    }

    @Throws(Throwable::class)
    open fun findCardsByAccountId(accountId: String): List<Card> {
        val cardsFromAccount = loadCards().filter {
            it.accountId == accountId
        }
        // An account with no cards is treated as an error rather than giving an empty list.
        if (cardsFromAccount.isEmpty()) {
            throw RepositoryThrowable()
        }
        return cardsFromAccount
    }

    fun getSessionDate(): Date? = sessionRepository.loginDate

    // True when a session card number is pending and none of the given cards carries it.
    open fun isSessionCardIn(oldCardList: List<Card>): Boolean {
        val tokenCardNumber: String? = sessionRepository.refreshToken
        // A null token gives false. For example, token "X" with no card carrying "X" gives true.
        return tokenCardNumber?.let { number ->
            oldCardList.none { it.numContratCarte == number }
        } ?: false
    }

    @Throws(NetworkException::class)
    open fun getOppositionReasons(): List<OppositionReason> {
        return oppositionReasonsRepository.loadOppositions()
    }

    @Throws(NetworkException::class)
    open fun opposeCard(cardId: String, reason: String): OppositionReference {
        val oppositionConfiguration = OppositionConfiguration(cardId, reason)
        return oppositionValidationRepository.submitOpposition(oppositionConfiguration)
    }

    @Throws(NetworkException::class)
    open fun pollCardsUntilSessionMatch(): List<Card>? {
        val cardNumber: String? = sessionRepository.refreshToken
        var i = 0
        // Each attempt clears the cache and waits 5000 ms before loading. After 5 misses, about 25
        // seconds in total, the method returns null.
        do {
            cardListRepository.clearCache()
            delayManager.pause(CARDS_POLLING_INTERVAL)
            val refreshedCards = loadCards()
            if (refreshedCards.any { it.numContratCarte == cardNumber }) {
                // The token is cleared only on a match, so isSessionCardIn returns false
                // afterwards.
                sessionRepository.setRefreshToken(null)
                return refreshedCards
            }
        } while (++i < CARDS_POLLING_TRIALS)
        return null
    }

    open fun refresh() {
        cardListRepository.clearCache()
    }

    @Throws(NetworkException::class)
    open fun findMatchingAccountId(owner: String?): String? {
        // Returns the owner itself if some card has it, and otherwise null. A null owner skips
        // loading entirely.
        return owner?.let { ownerValue -> loadDistinctAccountNumbers().find { it == ownerValue } }
    }

    @Throws(NetworkException::class)
    open fun hasMultipleAccounts(): Boolean {
        return loadDistinctAccountNumbers().size > 1
    }

    /**
     * Compares upper-cased bearer names lexicographically, the same rule that loadCards already
     * sorts by.
     */
    private class CardNameSortComparator : Comparator<Card> {
        override fun compare(o1: Card, o2: Card): Int {
            val c1 = o1.bearer.uppercase()
            val c2 = o2.bearer.uppercase()
            return c1.compareTo(c2)
        }
    }

    private class CardNameAscendingComparator : Comparator<Card> {
        override fun compare(o1: Card, o2: Card): Int {
            val c1 = o1.bearer.uppercase()
            val c2 = o2.bearer.uppercase()
            return c1.compareTo(c2)
        }
    }

    companion object {
        /**
         * Milliseconds passed to DelayManager.pause between polling attempts.
         */
        private const val CARDS_POLLING_INTERVAL = 5000L
        private const val CARDS_POLLING_TRIALS = 5
    }
}
