/*
 * Checks that starting a new dispute through StartProcessTrigger makes the card and operation
 * repositories read from their data sources again. Both repositories share one CacheManager, and
 * each data source appends a label to asked on every call. asked therefore lists only the loads
 * that missed the cache. Before the start, repeated loads hit the cache; after start.execute() the
 * next loads reach the data sources again.
 */
package fr.lorveto.smartcontestation.configuration.startprocess

import androidx.collection.SimpleArrayMap
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CardStateMapper
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CreditCardMapper
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.JsonSmartContestationCardsResponse
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.SmartContestationCardsRepository
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationMapper
import fr.lorveto.smartcontestation.configuration.operations.repository.CardOperationsRepository
import fr.lorveto.smartcontestation.configuration.operations.repository.JsonSmartContestationOperationsResponse
import fr.lorveto.smartcontestation.configuration.operations.repository.SmartContestationCardsRequestParams
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessPresenter
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessTrigger
import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessView
import fr.lorveto.smartcontestation.configuration.startprocess.interactor.StartProcessInteractor
import org.junit.Assert.assertEquals
import org.junit.Test

/** Starting a card dispute: the cards and operations a previous dispute loaded are forgotten, so the new one reads them again. */
class ContestationStartTest {

    /**
     * View calls; here only the start screen.
     */
    private val shown = mutableListOf<String>()
    /**
     * One entry per data source call; a load answered by the cache adds none.
     */
    private val asked = mutableListOf<String>()
    /**
     * One cache for both repositories, so the start's effect shows on both.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val cards = SmartContestationCardsRepository(CreditCardMapper(object : CardTypeResolver {
        // Every label resolves to the first CardType; the card list is empty anyway.
        override fun parseCardType(label: String) = CardType.values().first()
    }, CardStateMapper()), object : DataSource<Unit, JsonSmartContestationCardsResponse> {
        // Counts the call and returns an empty card list.
        override fun execute(param: Unit): JsonSmartContestationCardsResponse { asked += "cards"; return JsonSmartContestationCardsResponse.Success(emptyList()) }
        override fun validate(param: Unit) = Unit
    }, cache, reporter)

    private val operations = CardOperationsRepository(CardOperationMapper(),
        object : DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse> {
            override fun execute(param: SmartContestationCardsRequestParams): JsonSmartContestationOperationsResponse {
                // Includes the card id, so pages for CB-1 and CB-2 are seen to be cached
                // separately.
                asked += "operations ${param.cardId}"
                return JsonSmartContestationOperationsResponse.Success(emptyList())
            }
            override fun validate(param: SmartContestationCardsRequestParams) = Unit
        }, cache, reporter)

    @Test
    fun `a new dispute reads the cards and operations again, while one dispute reads them once`() {
        // The trigger runs the interactor, which drives the presenter and, through it, the
        // recording view.
        val start = StartProcessTrigger(StartProcessInteractor(StartProcessPresenter(object : StartProcessView {
            override fun showStartScreen() { shown += "introduction" }
        }), cards, operations))
        // Round one reads the cards, CB-1 and CB-2 from the data sources; round two is served
        // entirely from the cache.
        repeat(2) { cards.loadCards(); operations.loadPage("CB-1", 0); operations.loadPage("CB-2", 0) }
        // Shows the start screen and makes the following loads read again.
        start.execute()
        cards.loadCards()
        operations.loadPage("CB-1", 0)

        assertEquals(listOf("introduction"), shown)
        // Three reads from the first round, none from the second, then one each for the cards and
        // CB-1 after the start.
        assertEquals(listOf("cards", "operations CB-1", "operations CB-2", "cards", "operations CB-1"), asked)
    }
}
