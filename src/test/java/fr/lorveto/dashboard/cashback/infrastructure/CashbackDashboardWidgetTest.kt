/*
 * Checks the dashboard's cashback widget. CashbackViewModel calls CashbackStatisticsInteractor,
 * which uses StatisticsRepository with a fixed clock and a fake source that returns a set response
 * and records the Boolean it was called with. The interactor also reads the feature flipper and
 * the session's biometric setting. The widget is active only when the response has statistics,
 * biometrics are off and CASHBACK is on; otherwise it shows the inactive state. `asked` shows
 * which combinations reached the source.
 */
package fr.lorveto.dashboard.cashback.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.cashback.core.statistics.repository.JsonCashbackStatisticsResponse
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.dashboard.cashback.interactor.CashbackStatisticsInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

/** The dashboard's cashback widget: the month's pending and validated cashback, or the inactive widget. */
@RunWith(RobolectricTestRunner::class)
class CashbackDashboardWidgetTest {

    /**
     * The Boolean passed to each source call, in order.
     */
    private val asked = mutableListOf<Boolean>()
    /**
     * Read by the session proxy at each call, so a test can switch it between widgets.
     */
    private var biometric = false
    /**
     * The flag source reports false or the default value. CASHBACK is then set to 1 on this shared
     * flipper, and the second test sets it to 0.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CASHBACK, 1) }
    /**
     * Only isBiometricEnabled is answered; any other session call throws.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isBiometricEnabled") biometric else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private fun widget(answer: NetworkResponse<JsonCashbackStatisticsResponse>): CashbackUiState {
        // A new repository and cache per widget, with entries kept for 1 000 ms, so no response is
        // reused between calls.
        val repository = StatisticsRepository(Clock.fixed(Instant.parse("2026-12-15T10:00:00Z"), ZoneOffset.UTC),
            object : DataSource<Boolean, NetworkResponse<JsonCashbackStatisticsResponse>> {
                // Returns the same response for any parameter and records the parameter.
                override fun execute(param: Boolean) = answer.also { asked += param }
                override fun validate(param: Boolean) = Unit
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter)
        val viewModel = CashbackViewModel(Dispatchers.Unconfined, CashbackStatisticsInteractor(repository, session, flipper),
            DateFormatter(), CurrencyFormatter())
        // The state must be loading before loadCashbackStatistics runs.
        assertEquals(CashbackUiState.LoadingState, viewModel.state.value)
        viewModel.loadCashbackStatistics()
        return viewModel.state.value
    }

    /**
     * `date` is spliced in raw JSON, so "null" gives a null date and a quoted string gives a
     * timestamp. The count and the paid amount are not shown by the widget.
     */
    private fun statistics(date: String) = NetworkResponse.ResponseWithCode(200, NetworkObjectMapper.mapper.readValue(
        """{"cashbackStatistics":{"date":$date,"cashbackNumber":3,"totalPendingCashbackAmount":12.5,
           "totalValidatedCashbackAmount":40,"totalPaidCashbackAmount":20}}""", JsonCashbackStatisticsResponse::class.java))

    @Test
    fun `the widget shows the month of the statistics, the pending cashback signed and the validated cashback`() {
        // The timestamp with a +01:00 offset gives its own month, and a pending amount of 12.5 is
        // shown as "+12,50 €".
        val shown = widget(statistics("\"2026-11-30T08:00:00+01:00\"")) as CashbackUiState.ActiveCashbackUiState
        // With no date, the month comes from the fixed clock.
        val undated = widget(statistics("null")) as CashbackUiState.ActiveCashbackUiState

        assertEquals(CashbackStatisticsDisplayModel("novembre 2026", "+12,50 €", "40,00 €"), shown.cashbackStatistics)
        assertEquals("décembre 2026", undated.cashbackStatistics.date)
        // Both active widgets called the source with false.
        assertEquals(listOf(false, false), asked)
    }

    @Test
    fun `no statistics, biometrics on or the feature off give the inactive widget`() {
        // A 204 response without a body gives the inactive widget.
        assertEquals(CashbackUiState.InactiveCashbackUiState, widget(NetworkResponse.ResponseOnlyCode204(204)))
        biometric = true
        // Biometrics on gives the inactive widget even with statistics present.
        assertEquals(CashbackUiState.InactiveCashbackUiState, widget(statistics("null")))
        biometric = false
        flipper.setFeatureState(FeatureFlag.CASHBACK, 0)
        // CASHBACK set to 0 gives the inactive widget.
        assertEquals(CashbackUiState.InactiveCashbackUiState, widget(statistics("null")))
        // Only the 204 widget could know its answer by calling the source, so the biometric and
        // feature-off cases stopped before fetching.
        assertEquals(listOf(false), asked)
    }
}
