/*
 * Drives the consent checkbox flow against in-memory data sources. A provider reads the consent
 * list from a fixed JSON answer through a cached repository. A collector posts each tick through a
 * second repository whose data source records what it is asked to send. The provider and the
 * collector hold the same ConsentSelection and CacheManager, and the test checks that ticks made
 * through the collector show up in the provider's areAllChecked. The ticks use the ids C1 and C2,
 * which the first getCheckBoxes call returns.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
import fr.lorveto.bellaren.network.repository.CollectAcceptanceRepository
import fr.lorveto.bellaren.network.repository.ContractCheckBoxRepository
import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCheckBoxEntity
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCheckBoxProvider
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCollector
import fr.lorveto.econsentement.validatecontract.interactor.CheckBoxResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The consents to tick before signing: read from the bank once per contract, each tick sent to the bank, signing allowed once all are ticked. */
class ContractAcceptanceTest {

    /**
     * Holds every CollectAcceptanceData passed to the send data source, failed sends included,
     * because the value is appended before the failure is thrown.
     */
    private val sent = mutableListOf<CollectAcceptanceData>()
    /**
     * When true, the send data source throws NetworkException after recording. The test sets it
     * for a single tick to make that tick fail.
     */
    private var sendFails = false
    /**
     * Discards every log call, so the test only observes returned results, recorded sends and the
     * selection state.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * This one cache instance is passed to both repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * Contract K-7 starts with an empty checkbox list. The provider and the collector are both
     * given this same object.
     */
    private val selection = ConsentSelection().apply { contractId = "K-7"; checkBoxes = emptyList() }
    /**
     * The test reads this store's token after loading, to check that the client info from the
     * answer was copied into it.
     */
    private val clientInfo = InMemoryRepository()
    /**
     * Answers every request with the same parsed JSON: two consents whose labels end in a trailing
     * code, plus infoClient naming the final and possible authentication types.
     */
    private val provider = AcceptanceCheckBoxProvider(ContractCheckBoxRepository(object : DataSource<String, ContractCheckBoxResponse> {
        override fun validate(param: String) {}
        override fun execute(param: String): ContractCheckBoxResponse = NetworkObjectMapper.mapper.readValue(
            """{"data":{"consentements":[{"id":"C1","libelle":"J'accepte les conditions $#01D"},{"id":"C2","libelle":"Je certifie $#02F"}],
               "infoClient":{"typeAuthentFinal":"SE_CLE_DIGITALE","typeAuthentPossible":"SMS","telephone":"06"}}}""", ContractCheckBoxResponse::class.java)
    }, cache, reporter), selection, clientInfo)
    private val collector = AcceptanceCollector(selection, CollectAcceptanceRepository(object : DataSource<CollectAcceptanceData, DummyResponse> {
        override fun validate(param: CollectAcceptanceData) {}
        override fun execute(param: CollectAcceptanceData): DummyResponse { sent += param; if (sendFails) throw DataSource.NetworkException("down"); return DummyResponse() }
    }, cache, reporter))

    @Test
    fun `the consents come without their codes, and signing is allowed once each tick reached the bank`() {
        // The labels are expected without their trailing code, and every box starts unticked.
        assertEquals(listOf(AcceptanceCheckBoxEntity("C1", "J'accepte les conditions", false), AcceptanceCheckBoxEntity("C2", "Je certifie", false)), provider.getCheckBoxes())
        // Loading the checkboxes also stores infoClient.typeAuthentFinal as the client token.
        assertEquals("SE_CLE_DIGITALE", clientInfo.token)

        // The send succeeds, but with only one of two boxes ticked, signing is still not allowed.
        assertEquals(CheckBoxResult.Success, collector.collectAcceptance("C1", true))
        assertFalse(provider.areAllChecked())
        // With sends failing, the C2 tick returns FailureWithUpdate and the box stays unticked, so
        // areAllChecked remains false.
        sendFails = true
        assertTrue(collector.collectAcceptance("C2", true) is CheckBoxResult.FailureWithUpdate)
        assertFalse(provider.areAllChecked())
        // Retrying C2 once sends work again completes both ticks.
        sendFails = false
        collector.collectAcceptance("C2", true)
        assertTrue(provider.areAllChecked())
        // An id absent from the loaded list gives NotFound.
        assertEquals(CheckBoxResult.NotFound, collector.collectAcceptance("C9", true))
        // The first send carries the contract id, the consent id and the tick state.
        assertEquals(CollectAcceptanceData("K-7", "C1", true), sent.first())
    }
}
