/*
 * Tests two CardInteractor rules directly. It uses a reflective SessionStore proxy and a
 * CardListSource that only counts clearCache calls. isSessionCardIn is checked against the value
 * held in the session's refresh token slot. refreshIfOnlyVirtualAccounts is checked against
 * accounts mixing opposed and active virtual cards.
 */
package fr.lorveto.card.interactor

import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class CardInteractorTest {

    /**
     * Number of clearCache calls made by refreshIfOnlyVirtualAccounts.
     */
    private var clears = 0
    /**
     * Returned as the session's refresh token. It starts at "C2", a card absent from the first
     * list.
     */
    private var sessionCard: String? = "C2"

    /**
     * A Java dynamic proxy that answers only getRefreshToken and setRefreshToken. Any other
     * SessionStore method throws UnsupportedOperationException, so a rule touching another session
     * member fails the test.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, args ->
        when (m.name) {
            "getRefreshToken" -> sessionCard
            "setRefreshToken" -> { sessionCard = args!![0] as String?; null }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    private val interactor = CardInteractor(
        object : CardListSource {
            override fun loadCards() = emptyList<Card>()
            override fun clearCache() { clears++ }
        },
        untouched(AccountsInteractor2::class.java), untouched(OppositionListSource::class.java),
        untouched(OppositionService::class.java), untouched(DelayManager::class.java), session,
    )

    /**
     * `number` fills both the fourth and the last argument. `opposed` only decides whether the
     * opposition date argument is set or null.
     */
    private fun card(account: String, number: String, type: CardType, opposed: Boolean) = Card(
        account, "id$number", "t", number, "owner", "bearer", "D", LocalDate.of(2030, 1, 1), null,
        if (opposed) LocalDate.of(2026, 1, 1) else null, false, type, null, true, 0, number,
    )

    @Test
    fun `a pending session card counts until a card carries it, and clearing it ends the wait`() {
        val cards = listOf(card("A", "C1", CardType.PREMIER, false))
        // No card carries "C2" yet, so the session card still counts as pending.
        assertTrue(interactor.isSessionCardIn(cards))
        // Adding a card numbered "C2" ends the wait.
        assertFalse(interactor.isSessionCardIn(cards + card("A", "C2", CardType.PREMIER, false)))
        // Sets sessionCard to null through the proxy.
        session.setRefreshToken(null)
        assertFalse(interactor.isSessionCardIn(cards))
    }

    @Test
    fun `the cache is cleared only for an account whose virtual cards are all opposed`() {
        // Account "A" has one opposed and one active virtual card, so nothing is cleared.
        interactor.refreshIfOnlyVirtualAccounts(listOf(
            card("A", "1", CardType.VIRTUAL_MES_COMPTES, true), card("A", "2", CardType.VIRTUAL_MES_COMPTES, false),
        ))
        assertEquals(0, clears)
        // Account "B"'s only virtual card is opposed, which triggers exactly one clear.
        interactor.refreshIfOnlyVirtualAccounts(listOf(card("B", "3", CardType.VIRTUAL_MES_COMPTES, true)))
        assertEquals(1, clears)
    }
}
