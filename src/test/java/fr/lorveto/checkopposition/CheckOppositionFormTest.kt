/*
 * Checks that submitting the two opposition forms through OppositionSubmitController turns each
 * view model into the CheckRecord sent to the data source. The path runs from the controller
 * through InitCheckOppoInteractor and CheckOppositionRepository to the data source fake, and the
 * answer goes back through OppositionResultPresenter to the view fake. The data source logs each
 * parameter in sent. The view logs each display call in shown. The test checks the session store
 * afterwards, so sent, shown and session together show what a submission did at each layer.
 */
package fr.lorveto.checkopposition

import androidx.collection.SimpleArrayMap
import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.JsonInitCheckOppoResponse
import fr.lorveto.checkopposition.domain.OppositionReason
import fr.lorveto.checkopposition.infrastructure.CheckOppoReason
import fr.lorveto.checkopposition.infrastructure.CheckOppositionRepository
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoSignedViewModel
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoView
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoVirginViewModel
import fr.lorveto.checkopposition.infrastructure.OppositionResultPresenter
import fr.lorveto.checkopposition.infrastructure.OppositionSubmitController
import fr.lorveto.checkopposition.interactor.InitCheckOppoInteractor
import fr.lorveto.checkopposition.session.SessionCheckStore
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** Filling in the cheque opposition form: a signed cheque or a range of blank cheques is sent to the bank as entered. */
@RunWith(RobolectricTestRunner::class)
class CheckOppositionFormTest {

    /**
     * Display calls in the order the presenter made them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Records that reached the network layer, so the test compares the domain objects built from
     * the form rather than any JSON.
     */
    private val sent = mutableListOf<CheckRecord>()
    /**
     * Real session store, read back at the end to check that each submitted record was kept.
     */
    private val session = SessionCheckStore()
    private val controller = OppositionSubmitController(InitCheckOppoInteractor(
        CheckOppositionRepository(object : DataSource<CheckRecord, JsonInitCheckOppoResponse> {
            // Validation always passes, so every record reaches execute.
            override fun validate(param: CheckRecord) = Unit
            // Each call answers the same parsed response, with return code "0" and opposable true.
            // Because also runs after readValue, a record is logged only once parsing has
            // succeeded.
            override fun execute(param: CheckRecord): JsonInitCheckOppoResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","message":"","data":{"gererOpposition":{"frais":"15,00","opposable":true,"codeRetour":"0"}}}""",
                JsonInitCheckOppoResponse::class.java).also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            // The error reporter drops everything, so any failure must show up through the view
            // calls.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }), session,
        OppositionResultPresenter(object : InitCheckOppoView {
            override fun displaySummary() { shown += "summary" }
            override fun displayCheckInvalidMessage() { shown += "invalid" }
            override fun displayGeneralError() { shown += "error" }
            override fun displayNotOpposable() { shown += "not opposable" }
        })))

    @Test
    fun `a stolen signed cheque is sent with its amount to two decimals, and a lost range of blank cheques as entered`() {
        val stolenOn = LocalDate.of(2026, 12, 12)
        // The amount is entered as the text "12.5". The reason is the view-side
        // CheckOppoReason.StolenReason.
        controller.submitFirstOpposition(InitCheckOppoSignedViewModel("IBAN-X", "Compte chèques", "FR76****1234", "0000101",
            CheckOppoReason.StolenReason, "12.5", "M. Durand", LocalDate.of(2026, 12, 1), stolenOn, "PV-77"))
        // The blank-cheque form carries a first and last cheque number, "0000110" to "0000120",
        // and no signed amount.
        controller.submitSecondOpposition(InitCheckOppoVirginViewModel("0000110", "0000120", "IBAN-X", "Compte chèques", "FR76****1234",
            CheckOppoReason.LostReason, true, stolenOn, null))

        // StolenReason is expected to become OppositionReason.THEFT, and "12.5" to become
        // BigDecimal("12.50").
        val signed = CheckRecord.SignedCheck("0000101", "Compte chèques", "FR76****1234", "IBAN-X", OppositionReason.THEFT,
            BigDecimal("12.50"), "M. Durand", LocalDate.of(2026, 12, 1), stolenOn, "PV-77")
        // LostReason is expected to become OppositionReason.LOST, with the other fields passed
        // through in the record's own order.
        val blank = CheckRecord.VirginCheck("0000110", "0000120", "Compte chèques", "FR76****1234", "IBAN-X", OppositionReason.LOST, true, stolenOn, null)
        // BigDecimal.equals compares scale, so an amount of 12.5 with scale 1 would not match the
        // expected 12.50.
        assertEquals(listOf(signed, blank), sent)
        // Checks the two-decimal scale directly, since toPlainString of 12.5 would give "12.5".
        assertEquals("12.50", (sent[0] as CheckRecord.SignedCheck).amount.toPlainString())
        // Each submission with an opposable answer ends in one displaySummary call.
        assertEquals(listOf("summary", "summary"), shown)
        // The session keeps the signed cheque and the blank cheques in separate slots, so the
        // second submission does not overwrite the first.
        assertEquals(listOf(signed, blank), listOf(session.checkSigned, session.checkVirgin))
    }
}
