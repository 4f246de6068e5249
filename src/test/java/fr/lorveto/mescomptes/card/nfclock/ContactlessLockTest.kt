/*
 * Connects the contactless-lock controller, interactor, repositories and presenter to two data
 * sources that parse fixed JSON answers. Each answer's return code is read from a mutable field
 * when execute runs, so a test can change the outcome before it calls the controller. The update
 * source echoes the indicator it receives and records every parameter it is given. The view
 * records each call, so a test checks both what the screen showed and what was sent.
 */
package fr.lorveto.mescomptes.card.nfclock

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
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card's contactless payment lock: its state read from the card's ceilings, and the switch sent to the bank. */
class ContactlessLockTest {

    /**
     * Each view call as a string, in order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every update parameter the update source received.
     */
    private val sent = mutableListOf<JsonNfcBlockUpdateBody>()
    /**
     * Placed into the ceilings JSON on each execute, so changing it before a fetch changes the
     * answer; "0" is the value the success test uses.
     */
    private var ceilingsCode = "0"
    /**
     * Works like ceilingsCode, but for the update answer's outer return code.
     */
    private var updateCode = "0"
    /**
     * Discards every log message.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Built once per test instance, so each test starts with empty lists and both codes set to
     * "0".
     */
    private val controller = CardNfcLockController(NfcLockInteractor(
        CardNfcLockCeilingsRepository(object : DataSource<JsonGetCeilingsBody, CeilingsResponse> {
            override fun validate(param: JsonGetCeilingsBody) = Unit
            // The card reports onlineContactlessPaymentIndicator true, and the success test
            // expects this to show as not blocked.
            override fun execute(param: JsonGetCeilingsBody): CeilingsResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"$ceilingsCode","data":{"disponibleCarte":{"inhibationVAD":"0","completeIndicator":true,
                "onlineContactlessPaymentIndicator":true,"onlineProximityPaymentIndicator":false,"geoBlockingData":{"autorisationGEO":true,
                "zoneA":true,"zoneB":true,"zoneC":true,"zoneD":true,"zoneE":true,"zoneF":true,"zoneG":true}}}}""", CeilingsResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        CardNfcBlockUpdateRepository(object : DataSource<JsonNfcBlockUpdateBody, JsonNfcBlockUpdateResponse> {
            override fun validate(param: JsonNfcBlockUpdateBody) = Unit
            // Echoes the requested indicator back in the response, and the parameter is recorded
            // only after parsing succeeds.
            override fun execute(param: JsonNfcBlockUpdateBody): JsonNfcBlockUpdateResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"$updateCode","data":{"modifierTemporaryCardLocks":{"codeRetour":"0","libelleRetour":"OK",
                "onlineContactlessPaymentIndicator":${param.onlineContactlessPaymentIndicator}}}}""", JsonNfcBlockUpdateResponse::class.java)
                .also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        CardNfcLockPresenter(object : CardNfcLockView {
            // Records the state read from the ceilings.
            override fun displayNfcLockState(isBlocked: Boolean) { shown += "state blocked=$isBlocked" }
            // Records the state after an update.
            override fun displayUpdateNfcLockState(isBlocked: Boolean) { shown += "updated blocked=$isBlocked" }
            override fun displayGeneralError() { shown += "error" }
        })))

    @Test
    fun `the lock shows the card's contactless state and blocking sends the indicator off`() {
        // Contactless payment is allowed, so the read shows "blocked=false".
        controller.fetchNfcLock("CARD1")
        // Asking to block is sent as JsonNfcBlockUpdateBody("CARD1", false), so blocked=true maps
        // to indicator false, and the view shows the update as blocked.
        controller.updateNfcLock(true, "CARD1")

        assertEquals(listOf("state blocked=false", "updated blocked=true"), shown)
        assertEquals(listOf(JsonNfcBlockUpdateBody("CARD1", false)), sent)
    }

    @Test
    fun `a refused read or update shows the general error`() {
        // Both codes are non-zero; a refused read or update is shown as the general error.
        ceilingsCode = "-12"
        updateCode = "-3"
        controller.fetchNfcLock("CARD2")
        controller.updateNfcLock(false, "CARD2")

        // One error for the refused read and one for the refused update, with no state shown.
        assertEquals(listOf("error", "error"), shown)
    }
}
