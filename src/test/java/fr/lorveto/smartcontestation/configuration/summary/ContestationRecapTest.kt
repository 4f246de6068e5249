/*
 * Checks the recap step, where SummaryInteractor, reached through SummaryInteractorGateway, builds
 * a SummaryViewModel from the dispute stored in ConfigurationInMemory. It hands that model to
 * SummaryViewPresenter. The view turns the model into one line and records each submit-state
 * change, so a test reads what was shown and when sending became possible. load() runs before the
 * consents are applied, and each test sets its own reason code on the shared flow.
 */
package fr.lorveto.smartcontestation.configuration.summary

import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.smartcontestation.common.domain.CardStatus
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreditCard
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.common.repository.ContestationItem
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryInteractorGateway
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryView
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryViewModel
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryViewPresenter
import fr.lorveto.smartcontestation.configuration.summary.interactor.SummaryInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/** The card dispute's recap: the card, reason and contested operations, and the consents needed before sending it. */
@RunWith(RobolectricTestRunner::class)
class ContestationRecapTest {

    /**
     * Rendered recap lines and submit-state changes, in order.
     */
    private val shown = mutableListOf<String>()
    /**
     * A card, two operations totalling -20.00, a reason label and a description.
     */
    private val flow = ConfigurationInMemory().apply {
        saveSelectedCard(SmartContestationCreditCard("CB-1", LocalDate.of(2030, 1, 31), null, CardStatus.ACTIVE, "4974 **** 1128", "VISA PREMIER", CardType.values().first()))
        selectedOperations["OP1"] = ContestationItem(BigDecimal("-12.50"), OperationType.PAIEMENT)
        selectedOperations["OP2"] = ContestationItem(BigDecimal("-7.50"), OperationType.PAIEMENT)
        selectedReasonLabel = "Paiement non reconnu"
        description = "Jamais commandé"
    }
    private val recap = SummaryInteractorGateway(SummaryInteractor(SummaryViewPresenter(object : SummaryView {
        // Flattens the model into one line; the recognised amount is replaced by "-" when the
        // model does not show it.
        override fun renderSummary(summaryVM: SummaryViewModel) = with(summaryVM) {
            shown += "$cardName $cardNumber | $reasonLabel | $numberOperationsContested ops $amountContested | " +
                "recognised ${if (showAmountCorrect) amountCorrect else "-"} | $reasonPrecisions | card opposed: $autoOpposedCardInfoVisible"
        }
        override fun setSubmitEnabled(isEnabled: Boolean) { shown += "send: $isEnabled" }
        override fun hideLoader() { shown += "loader hidden" }
    }, RuntimeEnvironment.getApplication().resources), flow))

    /**
     * Applies the four consent pairs (disclaimer, opposition) in the order none, disclaimer only,
     * opposition only, both.
     */
    private fun consents() = listOf(false to false, true to false, false to true, true to true).forEach { (disclaimer, opposition) ->
        recap.applyOptions(disclaimer, opposition)
    }

    @Test
    fun `the recap totals the contested operations, and the disclaimer alone allows sending`() {
        // With M004 the recap shows the card as not opposed, and sending needs only the
        // disclaimer.
        flow.selectedReasonCode = "M004"
        flow.recognizedAmount = BigDecimal("5")
        recap.load()
        consents()

        // Expected amounts go through the same formatter, so the assertion does not depend on its
        // exact output.
        val money = CurrencyFormatter()
        // The recap shows 2 operations for -20.00 and the recognised 5, then the send button
        // follows the disclaimer alone.
        assertEquals(listOf("VISA PREMIER 4974 **** 1128 | Paiement non reconnu | 2 ops ${money.formatNumberWithoutCurrency(BigDecimal("-20.00"))} | " +
            "recognised ${money.formatNumberWithoutCurrency(BigDecimal("5"))} | Jamais commandé | card opposed: false",
            "send: false", "send: true", "send: false", "send: true"), shown)
    }

    @Test
    fun `a reason that opposes the card says so and also needs the opposition consent`() {
        // Each of these reasons must give the same result.
        listOf("M001", "M002", "M006").forEach { code ->
            shown.clear()
            flow.selectedReasonCode = code
            recap.load()
            consents()

            // Uses the reason code as the failure message and compares only the card-opposed part
            // of the line. Unlike the M004 case, load here also hides the loader, and sending
            // needs both consents.
            assertEquals(code, listOf("card opposed: true", "loader hidden", "send: false", "send: false", "send: false", "send: true"),
                listOf(shown[0].substringAfterLast("| ")) + shown.drop(1))
        }
    }
}
