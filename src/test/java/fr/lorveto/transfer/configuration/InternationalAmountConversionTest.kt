/*
 * Checks that typing an amount on either side of a euro-to-dollar transfer asks the route service
 * for the other side, then stores and shows both. The route source builds its answer from the
 * mutable `route` text on each call and records in `sent` each request it parsed an answer for. A
 * test can therefore change the answer before acting and then read exactly what was asked. The
 * view is a proxy recording each call as its method name, ":" and its arguments. The state and the
 * presenter are shared between the interactor and its three delegate interactors. The init source
 * throws on every call.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferView
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferRouteRepository
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState
import fr.lorveto.transfer.configuration.unit.international.interactor.ExchangeRateDelegateInteractor
import fr.lorveto.transfer.configuration.unit.international.interactor.FeesDelegateInteractor
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalConfigurationInteractor
import fr.lorveto.transfer.configuration.unit.international.interactor.InternationalValidationDelegateInteractor
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An international transfer in dollars: the amount typed on one side is converted by the bank's route service. */
@RunWith(RobolectricTestRunner::class)
class InternationalAmountConversionTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<JsonTransferRouteRequest>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The string template inside execute reads this value on each call, so reassigning it before
     * an interactor call changes the next answer. The default is a foreign route of 100.00 EUR to
     * 108.57 USD at a rate of 1.0857.
     */
    private var route = """"foreignTransfer":true,"devisePays":false,"instructedAmountIn":{"montant":100.00,"devise":"EUR"},
        "instructedAmountOut":{"montant":108.57,"devise":"USD"},"intRate":{"taux":1.0857}"""
    /**
     * Drops every log call.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Both amounts start at zero with the credit side in USD, and the tests read the route's
     * amounts back from here.
     */
    private val state = InternationalTransferState().apply { creditCurrency = "USD"; debitAmount = BigDecimal.ZERO; creditAmount = BigDecimal.ZERO }
    private val candidates = TransferState().apply { debitAmountCandidate = BigDecimal.ZERO; creditAmountCandidate = BigDecimal.ZERO }
    /**
     * The handler returns null, so only view methods returning nothing or an object can be
     * recorded.
     */
    private val presenter = InternationalTransferPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InternationalTransferView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = ":") ?: ""); null } as InternationalTransferView,
        TransferErrorHandler(context), context.resources, CurrencyFormatter(), untouched(FeatureFlipper::class.java))
    private val interactor = InternationalConfigurationInteractor(
        TransferInitRepository(object : DataSource<Unit, JsonTransferInitResponse> {
            override fun validate(param: Unit) = Unit
            // Fails on every call.
            override fun execute(param: Unit): JsonTransferInitResponse = throw DataSource.NetworkException("offline")
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, untouched(FeatureFlipper::class.java), LocalDateConverter()),
        state, candidates, TransferFormData().apply { debitAccountId = "C-0001"; creditAccountId = "B7" },
        TransferRouteRepository(object : DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> {
            override fun validate(param: JsonTransferRouteRequest) = Unit
            // The request joins `sent` only after the answer has parsed.
            override fun execute(param: JsonTransferRouteRequest): JsonTransferRouteResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"intTransferRoute":{$route}}}""", JsonTransferRouteResponse::class.java).also { sent += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        presenter, ExchangeRateDelegateInteractor(state, presenter), InternationalValidationDelegateInteractor(state, presenter),
        FeesDelegateInteractor(state, presenter, InMemoryAdditionalDataRepository()), untouched(AccountListProvider::class.java))

    @Test
    fun `a euro amount is sent rounded for the bank to work out the dollar side, then shown with its rate`() {
        // Three decimals on the euro side.
        interactor.onDebitAmountChanged(BigDecimal("99.999"))

        // Trace: 99.999 goes out as "100.00", the debit amount at two decimals, with the credit
        // amount left empty and the currencies EUR and USD.
        assertEquals(JsonTransferRouteRequest("C-0001", "B7", "100.00", "EUR", "", "USD"), sent.single())
        // assertEquals compares BigDecimal with equals, so scale counts: both values must hold
        // exactly two decimals.
        assertEquals(listOf(BigDecimal("100.00"), BigDecimal("108.57")), listOf(state.debitAmount, state.creditAmount))
        // Only the start of the credit amount text is checked, so its formatting can vary after
        // "108".
        assertEquals(true, shown.any { it.startsWith("showCreditAmount:108") })
        assertEquals(true, "showDetails" in shown) // both sides known: the transfer can go on
        // The rate line is the last view call, from one EUR to an amount in USD, and only its two
        // ends are checked.
        assertEquals(true, shown.last().startsWith("showExchangeRate:1 EUR = 1") && shown.last().endsWith("USD"))

        shown.clear()
        // 108.570 differs from the stored 108.57 only in scale, yet only hideProgress reaches the
        // view.
        interactor.onCreditAmountChanged(BigDecimal("108.570")) // the same amount is not sent again
        assertEquals(listOf("hideProgress"), shown)
        // Still the single request from the euro side.
        assertEquals(1, sent.size)
    }

    @Test
    fun `a route that is not a foreign one clears both amounts and shows the error`() {
        // This answer carries no amounts and marks the route as not foreign.
        route = """"foreignTransfer":false,"devisePays":false"""
        // Typed on the dollar side this time.
        interactor.onCreditAmountChanged(BigDecimal("50"))

        // The sides are mirrored: a credit amount of 50 goes out as "50.00", and the debit amount
        // is empty.
        assertEquals(JsonTransferRouteRequest("C-0001", "B7", "", "EUR", "50.00", "USD"), sent.single())
        // Both amounts fall back to zero rather than keeping the 50 that was typed.
        assertEquals(listOf(BigDecimal.ZERO, BigDecimal.ZERO), listOf(state.debitAmount, state.creditAmount))
        assertEquals(true, "showEmptyState" in shown)
        // The error is the last view call, after the empty state.
        assertEquals(true, shown.last().startsWith("showError"))
    }
}
