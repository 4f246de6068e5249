/*
 * Runs CurrencyConversionInteractor over a CurrencyChoiceRepository whose data source wraps
 * `currencies` in a response and logs each requested route code in `asked`.
 * InternationalTransferState supplies the route code and the currently ticked credit currency. The
 * presenter's view is a proxy that records method names, followed by the listed currency codes
 * when a list is passed, with "*" on the ticked one. One test checks list order and caching per
 * country; the other checks the single-currency and empty cases.
 */
package fr.lorveto.transfer.configuration

import android.view.View
import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.transfer.TransferErrorHandler
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoicePresenter
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceView
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceViewModel
import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesInteractor
import fr.lorveto.transfer.configuration.currencies.repository.CurrencyChoiceRepository
import fr.lorveto.transfer.configuration.currencies.repository.JsonCurrencyChoiceResponse
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.configuration.unit.international.interactor.CurrencyConversionInteractor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The currency list of an international transfer: the bank's allowed currencies for the country, recent ones first, then all by code. */
@RunWith(RobolectricTestRunner::class)
class CurrencyChoiceTest {

    /**
     * Ordered log of view calls.
     */
    private val shown = mutableListOf<String>()
    /**
     * Route codes that actually reached the data source, one entry per network call.
     */
    private val asked = mutableListOf<String>()
    /**
     * Raw JSON items spliced into the allowed-currencies array: USD, JPY and CAD, in that order.
     */
    private var currencies = """{"currencyCode":"USD","currencyType":"0","numDec":2},{"currencyCode":"JPY","currencyType":"1","numDec":0},
        {"currencyCode":"CAD","currencyType":"1","numDec":2}"""
    /**
     * USD is the current credit currency, so it is the one shown with a tick.
     */
    private val state = InternationalTransferState().apply { creditCurrency = "USD" }
    /**
     * A currency gets "*" when isCheckMarkVisible equals View.VISIBLE. Calls without a list record
     * just the method name.
     */
    private val presenter = CurrencyChoicePresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CurrencyChoiceView::class.java)) { _, m, args ->
        shown += m.name + ((args?.singleOrNull() as? List<*>)?.joinToString(prefix = ":") {
            (it as CurrencyChoiceViewModel).let { c -> c.code + if (c.isCheckMarkVisible == View.VISIBLE) "*" else "" } } ?: ""); null
    } as CurrencyChoiceView, TransferErrorHandler(RuntimeEnvironment.getApplication()))
    private val interactor = CurrencyConversionInteractor(CurrencyChoiceRepository(object : DataSource<String, JsonCurrencyChoiceResponse> {
        override fun validate(param: String) = Unit
        // The parameter is the route code, recorded only once parsing has succeeded.
        override fun execute(param: String): JsonCurrencyChoiceResponse = NetworkObjectMapper.mapper.readValue(
            """{"codeRetour":"0","data":{"currenciesVirement":{"devisesAutorisees":[$currencies]}}}""", JsonCurrencyChoiceResponse::class.java).also { asked += param }
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }), state, CurrenciesInteractor(presenter), presenter)

    @Test
    fun `the country's currencies come recent first then all by code, the current one ticked, and are asked once per country`() {
        interactor.refreshConversion() // no route yet: nothing asked
        // From here on, refreshes have a route and can reach the repository.
        state.routeCode = "US"
        interactor.refreshConversion()
        // The repeat call with the same route must be answered without a second request.
        interactor.refreshConversion()

        assertEquals(listOf("US"), asked)
        // The recent list keeps the response order USD, JPY, CAD, while the full list is sorted by
        // code as CAD, JPY, USD; only USD is ticked in each.
        assertEquals(listOf("showRecentCurrencies:USD*, JPY, CAD", "showCurrencies:CAD, JPY, USD*"), shown.take(2))
        // The second refresh repeats exactly the same two view calls.
        assertEquals(shown.take(2), shown.drop(2))
    }

    @Test
    fun `a euro-only country shows just the euro, no currency at all the empty state`() {
        state.routeCode = "FR"
        // A single EUR entry for the FR route.
        currencies = """{"currencyCode":"EUR","currencyType":"1","numDec":2}"""
        interactor.refreshConversion()
        state.routeCode = "XX"
        // Spliced into the array, this leaves no currency at all for route XX.
        currencies = ""
        interactor.refreshConversion()

        // The EUR-only route shows search results and then hides the loader. The empty route shows
        // a loader, hides it, and then shows the empty state.
        assertEquals(listOf("showSearchResults:EUR", "hideLoading", "showLoading", "hideLoading", "showEmptyState"), shown)
    }
}
