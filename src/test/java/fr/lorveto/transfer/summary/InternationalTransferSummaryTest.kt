/*
 * Builds the international summary interactor from confirmed details, an in-memory additional-data
 * repository and a session, then calls presentSummary. The presenter maps the details through
 * InternationalSummaryMapper, and the view keeps the resulting model in summary. The tests check
 * that the reason is reasonField's typed value and that the sent and received amounts keep their
 * own currencies. They also check what an untyped reason and a null date become.
 */
package fr.lorveto.transfer.summary

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmationAmountDetail
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryMapper
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryPresenter
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryView
import fr.lorveto.transfer.summary.unit.international.infrastructure.UnitInternationalTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.international.interactor.TransferSummaryInteractor
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** The last screen of an international transfer: the amounts sent and received in their currencies, the date, and the reason typed among the additional data. */
@RunWith(RobolectricTestRunner::class)
class InternationalTransferSummaryTest {

    private var summary: UnitInternationalTransferSummaryDisplayModel? = null
    /**
     * Its value is expected as the summary's reason; otherField's value never appears there.
     */
    private val reasonField = AdditionalDataField.Field("F1", "remittanceInformation", "Motif", "", true, false, 35, 1)
    private val otherField = AdditionalDataField.Field("F2", "beneficiaryCity", "Ville", "", false, false, 35, 0)

    private fun summarize(values: Map<AdditionalDataField, String>, executed: LocalDate? = LocalDate.of(2026, 12, 17)) {
        val confirmed = UnitInternationalTransferConfirmationDetails().apply {
            reference = "INT-0031"; date = executed; time = LocalDateTime.of(2026, 12, 16, 10, 12)
            // montantIn feeds sentAmount and montantOut feeds receivedAmount, each formatted in
            // its own currency.
            montantIn = UnitInternationalTransferConfirmationAmountDetail(BigDecimal("500"), "EUR")
            montantOut = UnitInternationalTransferConfirmationAmountDetail(BigDecimal("538.4"), "USD")
        }
        // Both fields are listed for display; selectedValues gets the values passed in.
        val additional = InMemoryAdditionalDataRepository().apply {
            additionalDataToDisplay = listOf(reasonField, otherField)
            selectedValues.putAll(values)
        }
        // Answers isBiometricEnabled with false and throws UnsupportedOperationException for any
        // other method, so the summary may read nothing else from the session.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isBiometricEnabled") false else throw UnsupportedOperationException(m.name)
        } as SessionStore
        TransferSummaryInteractor(InternationalSummaryPresenter(object : InternationalSummaryView {
            override fun showSummary(model: UnitInternationalTransferSummaryDisplayModel) { summary = model }
        }, TransferErrorHandler(RuntimeEnvironment.getApplication()), InternationalSummaryMapper(ExecutionDateFormatter(DateFormatter()), CurrencyFormatter())),
            confirmed, additional, session).presentSummary()
    }

    @Test
    fun `the amounts are shown in their currencies with the date and the reason typed among the additional data`() {
        summarize(mapOf(reasonField to "Facture 12", otherField to "Boston"))

        val s = summary!!
        assertEquals(listOf("Facture 12", "INT-0031", "17/12/2026"), listOf(s.reason, s.reference, s.date))
        // The euro amount is shown with its symbol, and 538.4 is padded to two decimals with the
        // USD code.
        assertEquals(listOf("500,00 €", "538,40 USD"), listOf(s.sentAmount, s.receivedAmount))
    }

    @Test
    fun `without a reason typed nor an execution date, both stay blank`() {
        // Only otherField has a value, and the date is null.
        summarize(mapOf(otherField to "Boston"), executed = null)

        // Both are empty strings, unlike the NC the internal summary shows for a missing date.
        assertEquals(listOf("", ""), listOf(summary!!.reason, summary!!.date))
    }
}
