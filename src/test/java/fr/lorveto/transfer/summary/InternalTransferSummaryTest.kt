/*
 * Runs the internal-transfer summary through InternalSummaryRunner. It wraps an interactor built
 * from form data, save details, strong-authentication flags, a session and a presenter whose view
 * keeps the last display model in summary. The session proxy answers only isBiometricEnabled,
 * returning the pro argument, and throws UnsupportedOperationException for any other method. The
 * summary must therefore read nothing else from SessionStore. Each summarize call builds a new
 * chain before the test reads summary.
 */
package fr.lorveto.transfer.summary

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.summary.unit.common.UnitSummaryView
import fr.lorveto.transfer.summary.unit.common.UnitTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryPresenter
import fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryRunner
import fr.lorveto.transfer.summary.unit.internal.interactor.InternalSummaryInteractor
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/** The last screen of a transfer between own accounts: what was saved, when, and the security-check notice over a ceiling. */
@RunWith(RobolectricTestRunner::class)
class InternalTransferSummaryTest {

    private var summary: UnitTransferSummaryDisplayModel? = null

    // The session's professional flag, read by the summary for its icon.
    private fun session(pro: Boolean) = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isBiometricEnabled") pro else throw UnsupportedOperationException(m.name)
    } as SessionStore

    /**
     * executed may be null. ceiling and cumulated fill montantPlafond and montantCumule, and pro
     * is what the session answers.
     */
    private fun summarize(executed: LocalDate?, ceiling: Boolean = false, cumulated: Boolean = false, pro: Boolean = false) {
        val form = TransferFormData().apply { amount = BigDecimal("75"); reason = "Épargne" }
        val saved = TransferSaveDetails().apply { reference = "VIR-0007"; dateExecution = executed; saveDateTime = LocalDateTime.of(2026, 12, 16, 14, 5) }
        val flags = StrongAuthenticationFlags().apply { montantPlafond = ceiling; montantCumule = cumulated }
        InternalSummaryRunner(InternalSummaryInteractor(form, saved, flags, session(pro),
            InternalSummaryPresenter(object : UnitSummaryView {
                override fun showSummary(displayModel: UnitTransferSummaryDisplayModel) { summary = displayModel }
            }, CurrencyFormatter(), DateFormatter()))).run()
    }

    @Test
    fun `the saved transfer is shown in euros with its save time, execution date and reference`() {
        summarize(LocalDate.of(2026, 12, 17))

        val s = summary!!
        // 75 is expected as '75,00 €'.
        assertEquals(listOf("75,00 €", "Épargne", "VIR-0007", "17/12/2026"), listOf(s.amount, s.reason, s.reference, s.executionDate))
        // With both flags false, the notice stays hidden.
        assertEquals(false, s.shouldSecurityChecksBeVisible)
    }

    @Test
    fun `an unknown execution date reads NC, and a ceiling or cumulated amount shows the security checks`() {
        // A null date reads NC, montantCumule alone shows the checks, and a true session answer
        // sets shouldShowProIcon.
        summarize(null, cumulated = true, pro = true)
        assertEquals(listOf("NC", true, true), summary!!.run { listOf(executionDate, shouldSecurityChecksBeVisible, shouldShowProIcon) })
        // montantPlafond alone also shows the checks.
        summarize(LocalDate.of(2026, 12, 17), ceiling = true)
        assertEquals(true, summary!!.shouldSecurityChecksBeVisible)
    }
}
