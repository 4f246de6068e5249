/*
 * Tests a point's services tab. `AgencyRequestHandler` gets the point's services from
 * `AgencyServicesInteractor`. When the `ATM_STATUS` flag is on, it also gets the ATM's status from
 * `AtmStatusInteractor`. Every view involved is a proxy from `recording`, and all of them write
 * into the one `shown` list. The status data source always returns the same two functions and
 * records each id it is asked for. So the tests can check whether the status was requested, with
 * which id, and how each state is displayed.
 */
package fr.lorveto.atmfinder.agency

import androidx.collection.SimpleArrayMap
import fr.lorveto.atmfinder.agency.displaymodel.EveryDayOperationsDisplayModel
import fr.lorveto.atmfinder.agency.domain.BankPointRepository.BankPointNetworkException
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRepositoryImpl
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRequestHandler
import fr.lorveto.atmfinder.agency.infrastructure.AgencyServicesViewPresenter
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryDataSource
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesInteractor
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusDisplayModel
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusMapper
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusRepository
import fr.lorveto.atmfinder.status.infrastructure.AtmStatusView
import fr.lorveto.atmfinder.status.infrastructure.JsonAgencyFunction
import fr.lorveto.atmfinder.status.infrastructure.JsonAtmStatusResponse
import fr.lorveto.atmfinder.status.interactor.AtmStatusInteractor
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The ATM finder's services tab of a point: its services, and with the ATM status feature, whether its ATM works. */
@RunWith(RobolectricTestRunner::class)
class AtmServicesTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<Pair<String, Any?>>()
    /**
     * The ids the status data source was asked for, in order.
     */
    private val askedStatus = mutableListOf<String>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * `reified T` lets one helper build a recording proxy for any view interface. Each call is
     * recorded by method name and first argument, and returns null.
     */
    private inline fun <reified T> recording(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        shown += m.name to args?.firstOrNull(); null
    } as T

    /** Joined as DaggerAtmServicesComponent joins it, with the bank's point and status answers given. */
    private fun tab(atmStatus: Int, point: (BankPointRequestParams) -> JsonAtmSummaryResponse = { AgencySummaryDataSource().execute(it) }): AgencyRequestHandler {
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.ATM_STATUS, atmStatus) }
        val status = AtmStatusRepository(CacheManager(SimpleArrayMap(), 60_000L), reporter, object : DataSource<String, JsonAtmStatusResponse> {
            // The withdrawal function comes back in state 0 and the deposit function in state 1.
            // The second test expects these to show as available and as out of order.
            override fun execute(param: String) = JsonAtmStatusResponse(listOf(
                JsonAgencyFunction(0, "Etat de la fonction retrait de billets"),
                JsonAgencyFunction(1, "Etat de la fonction Dépôt de billets"))).also { askedStatus += param }
            override fun validate(param: String) = Unit
        })
        val points = AgencyRepositoryImpl(object : DataSource<BankPointRequestParams, JsonAtmSummaryResponse> {
            // Point requests are not recorded; only status requests are.
            override fun execute(param: BankPointRequestParams) = point(param)
            override fun validate(param: BankPointRequestParams) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter)
        return AgencyRequestHandler(AtmStatusInteractor(status, AtmStatusMapper(recording<AtmStatusView>())), AgencyServicesInteractor(points),
            AgencyServicesViewPresenter(recording<AgencyDetailsView>(), ErrorMapper(app)), flags)
    }

    private fun shown(name: String) = shown.filter { it.first == name }.map { it.second }

    @Test
    fun `the tab lists the point's services and asks no ATM status when the feature is off`() {
        tab(atmStatus = 0).requestAgency("01657")

        // the sample point: cash dispenser, cash deposit, self-service space; currency on demand and a safe; no professional desk
        assertEquals(listOf<Any?>(EveryDayOperationsDisplayModel(true, false, true, true)), shown("showAgencyItems"))
        // `showAtm` and `hideLoading` are each called once, even with the status feature off.
        assertEquals(1, shown("showAtm").size)
        assertEquals(1, shown("hideLoading").size)
        // With the flag off, the status source is never asked.
        assertEquals(emptyList<String>(), askedStatus)
    }

    @Test
    fun `with the ATM status feature the tab says whether withdrawal and deposit work`() {
        // The id is passed without its leading zero.
        tab(atmStatus = 1).requestAgency("1657")

        // The status source receives "01657000" for the "1657" given, so the id is reformatted
        // before the status is requested.
        assertEquals(listOf("01657000"), askedStatus)
        // The working withdrawal gets no text, only the available icon.
        assertEquals(listOf<Any?>(AtmStatusDisplayModel(null, R.drawable.ic_atm_finder_status_available)), shown("showWithdrawalStatus"))
        assertEquals(listOf<Any?>(AtmStatusDisplayModel(R.string.atm_finder_status_out_of_order, R.drawable.ic_atm_finder_status_out_of_order)),
            shown("showDepositStatus"))
    }

    @Test
    fun `a bank error shows the error and no services`() {
        // The status feature is on, yet the point itself fails.
        tab(atmStatus = 1) { AgencySummaryDataSource().execute(it).copy(erreur = "3") }.requestAgency("01657")

        assertEquals(listOf<Any?>(ErrorMapper(app).toDisplayModel(BankPointNetworkException())), shown("showError"))
        assertEquals(emptyList<Any?>(), shown("showAgencyItems"))
        // The status is not requested either, so it only follows a successful point answer.
        assertEquals(emptyList<String>(), askedStatus)
    }
}
