/*
 * A controller over NfcLockInteractor reads a card's ceilings through one data source and sends
 * lock updates through another. A presenter turns the results into calls on a recording view. Both
 * sources append each request body to sent and answer with JSON built from the mutable fields.
 * Each check therefore sets contactless, updateCode or unreachable before the call it wants to
 * shape, and shown holds one line per view call, in order.
 */
package net.norvemex.mescomptes.card.nfclock

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateBody
import fr.lorveto.bellaren.card.nfcblocker.infrastructure.JsonNfcBlockUpdateResponse
import fr.lorveto.bellaren.network.repository.CeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcBlockUpdateRepository
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockCeilingsRepository
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockController
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockPresenter
import fr.lorveto.mescomptes.card.nfclock.infrastructure.CardNfcLockView
import fr.lorveto.mescomptes.card.nfclock.interactor.NfcLockInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A card's contactless payments screen: the lock state read from the bank, and the switch that locks or unlocks them. */
@RunWith(RobolectricTestRunner::class)
class CardContactlessLockTest {

    private val shown = mutableListOf<String>()
    /**
     * Request bodies from both sources in call order, so the ceilings read and the update can be
     * checked together.
     */
    private val sent = mutableListOf<Any>()
    /**
     * Written as onlineContactlessPaymentIndicator in the ceilings answer. A value of true is
     * shown as not blocked, and false as blocked.
     */
    private var contactless = true
    /**
     * Top-level return code of the update answer. "0" is accepted, and the second check sets "12"
     * to get the error.
     */
    private var updateCode = "0"
    /**
     * While true, the ceilings source throws before recording the request.
     */
    private var unreachable = false

    /**
     * An error reporter that drops every call, shared by both repositories.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val controller = CardNfcLockController(NfcLockInteractor(
        CardNfcLockCeilingsRepository(object : DataSource<JsonGetCeilingsBody, CeilingsResponse> {
            override fun validate(param: JsonGetCeilingsBody) = Unit
            override fun execute(param: JsonGetCeilingsBody): CeilingsResponse {
                if (unreachable) throw SimpleNetworkException("unreachable")
                sent += param
                // The answer carries only contactless from the mutable state. The other indicators
                // and every geo zone are fixed at true.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"disponibleCarte":{
                    "inhibationVAD":"0","completeIndicator":true,"onlineContactlessPaymentIndicator":$contactless,"onlineProximityPaymentIndicator":true,
                    "geoBlockingData":{"autorisationGEO":true,"zoneA":true,"zoneB":true,"zoneC":true,"zoneD":true,"zoneE":true,"zoneF":true,"zoneG":true}}}}""",
                    CeilingsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        CardNfcBlockUpdateRepository(object : DataSource<JsonNfcBlockUpdateBody, JsonNfcBlockUpdateResponse> {
            override fun validate(param: JsonNfcBlockUpdateBody) = Unit
            override fun execute(param: JsonNfcBlockUpdateBody): JsonNfcBlockUpdateResponse {
                // The update body is always recorded, even when updateCode later makes the answer
                // a refusal.
                sent += param
                // The answer echoes the request's indicator, so what the view receives follows
                // what was asked.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$updateCode","message":"OK","data":{"modifierTemporaryCardLocks":{
                    "codeRetour":"0","libelleRetour":"OK","onlineContactlessPaymentIndicator":${param.onlineContactlessPaymentIndicator}}}}""",
                    JsonNfcBlockUpdateResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        CardNfcLockPresenter(object : CardNfcLockView {
            // Reading the state and updating it record different prefixes, so the two kinds of
            // call can be told apart in shown.
            override fun displayNfcLockState(isBlocked: Boolean) { shown += "blocked=$isBlocked" }
            override fun displayUpdateNfcLockState(isBlocked: Boolean) { shown += "now blocked=$isBlocked" }
            override fun displayGeneralError() { shown += "error" }
        })
    ))

    @Test
    fun `the switch shows the card's contactless state and turning it on locks contactless payments`() {
        // K-1 is read with contactless true, which gives blocked=false.
        controller.fetchNfcLock("K-1")
        controller.updateNfcLock(true, "K-1")  // the switch, turned on, asks for the lock

        assertEquals(listOf("blocked=false", "now blocked=true"), shown)
        // Locking sends the indicator false, the inverse of the switch's true. The ceilings
        // request pairs the card id with "66".
        assertEquals(listOf(JsonGetCeilingsBody("K-1", "66"), JsonNfcBlockUpdateBody("K-1", false)), sent)
    }

    @Test
    fun `a locked card shows locked, a refused change or an unreachable bank shows the error`() {
        // With contactless off, K-2 reads as blocked.
        contactless = false
        controller.fetchNfcLock("K-2")
        // Return code "12" makes the update a refusal, and the view shows the error instead of a
        // new state.
        updateCode = "12"
        controller.updateNfcLock(false, "K-2")
        // The throwing source gives the second error, and no body is recorded for K-3.
        unreachable = true
        controller.fetchNfcLock("K-3")

        assertEquals(listOf("blocked=true", "error", "error"), shown)
    }
}
