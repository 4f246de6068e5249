/*
 * Runs the external-transfer summary interactor with its presenter and a view that collects every
 * display model in shown. The transfer state and the strong-authentication flags are fields held
 * by the one interactor. The test therefore changes the currency and montantCumule between two
 * execute calls and compares the two models. The session store proxy returns false from every
 * call, so only its Boolean-returning methods can be used on it.
 */
package fr.lorveto.transfer.summary

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags
import fr.lorveto.transfer.formatter.TransferAmountFormatter
import fr.lorveto.transfer.summary.unit.common.UnitSummaryView
import fr.lorveto.transfer.summary.unit.common.UnitTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryPresenter
import fr.lorveto.transfer.summary.unit.external.interactor.ExternalSummaryInteractor
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

/** The last screen of a transfer to a beneficiary: what was saved, in the beneficiary's currency, with the ceiling notice. */
@RunWith(RobolectricTestRunner::class)
class ExternalTransferSummaryTest {

    private val shown = mutableListOf<UnitTransferSummaryDisplayModel>()
    private val state = ExternalTransferState()
    private val flags = StrongAuthenticationFlags()
    private val saved = TransferSaveDetails().apply { reference = "VIR1"; saveDateTime = LocalDateTime.of(2026, 12, 15, 10, 5) }
    /**
     * Form amount 40 in euros and foreign amount 43.4; which one is shown depends on the state's
     * currency at execute time.
     */
    private val interactor = ExternalSummaryInteractor(
        TransferFormData().apply { amount = BigDecimal("40"); reason = "Cadeau" }, saved, state,
        ForeignAmountHolder().apply { foreignCurrencyAmount = BigDecimal("43.4") }, flags,
        ExternalSummaryPresenter(object : UnitSummaryView {
            override fun showSummary(displayModel: UnitTransferSummaryDisplayModel) { shown += displayModel }
        }, TransferAmountFormatter(CurrencyFormatter()), DateFormatter()),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, _, _ -> false } as SessionStore)

    @Test
    fun `a euro transfer without execution date shows NC, a dollar one its dollar amount and the ceiling notice`() {
        state.currency = Currency.EURO
        interactor.execute()
        // A USD currency with 2 decimals and the cumulated-amount flag, both set before the second
        // execute.
        state.currency = Currency("USD", "US", 2)
        flags.montantCumule = true
        interactor.execute()

        // saved has no execution date, so NC is expected.
        assertEquals(listOf("NC", "VIR1", "Cadeau"), shown[0].let { listOf(it.executionDate, it.reference, it.reason) })
        assertEquals(false, shown[0].shouldSecurityChecksBeVisible)
        // Euro shows the form amount, and USD shows the foreign amount padded to two decimals
        // followed by the code.
        assertEquals(listOf("40,00 €", "43,40 USD"), shown.map { it.amount.replace(Regex("\\s"), " ") })
        assertEquals("15/12/2026 10h05", shown[0].saveDate + " " + shown[0].saveTime)
        // montantCumule alone, with montantPlafond untouched, makes the notice visible.
        assertEquals(true, shown[1].shouldSecurityChecksBeVisible)
    }
}
