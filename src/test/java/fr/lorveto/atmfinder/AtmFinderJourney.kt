/*
 * Assembles the ATM finder from its real interactors, repositories, caches and presenters, and
 * replaces only the bank and address calls with functions the test passes in. Each bank data
 * source records the parameter it receives before calling that function, so a test can check what
 * was asked. The defaults throw, so an unexpected call fails the test. A dynamic proxy plays every
 * view, and each call to it lands in `shown`, which `calls` filters by method name. A single
 * `nearbyRepository` serves both the agencies and the nearby interactors, so the two share one
 * data source and one cache.
 */
package fr.lorveto.atmfinder

import androidx.collection.SimpleArrayMap
import fr.lorveto.atmfinder.agencies.infrastructure.AgenciesPresenter
import fr.lorveto.atmfinder.agencies.infrastructure.AgenciesRepository
import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse
import fr.lorveto.atmfinder.agencies.interactor.AddressRepository
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.atmfinder.agency.infrastructure.AgencyPresenter
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRepositoryImpl
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor
import fr.lorveto.atmfinder.agency.AgencyDisplayModelMapper
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesPresenter
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.RemoteNearbyAgenciesRepository
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.RemoteNearbyAgenciesRepository.RequestParams
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * The ATM finder joined as AtmFinderModule joins it (aggregate, agencies interactor and repository, presenter),
 * with the bank's point-of-interest answer and the address source given, and the screen recorded as "call(args)".
 */
class AtmFinderJourney(
    addresses: AddressRepository = object : AddressRepository {
        override fun start() = Unit
        /**
         * The default address source throws on any search, so a test whose flow reaches address
         * search must pass its own.
         */
        override fun searchAddresses(search: String) = error("asked for addresses")
    },
    answer: (String?) -> JsonAtmPointOfInterestResponse = { error("asked the bank") },
    nearby: (RequestParams) -> JsonAtmSummaryResponse = { error("asked the bank for nearby points") },
    summary: (BankPointRequestParams) -> JsonAtmSummaryResponse = { error("asked the bank for a point") }
) {
    // Every call made on the view, in call order, as the method name and its arguments. A call
    // with no arguments is recorded with an empty list.
    val shown = mutableListOf<Pair<String, List<Any?>>>()
    // The key is recorded before `answer` runs, so a request still shows up here even when
    // `answer` throws.
    val asked = mutableListOf<String?>()
    val askedNearby = mutableListOf<RequestParams>()
    val askedSummary = mutableListOf<BankPointRequestParams>()
    // Drops every log, so repository failures only surface through what the presenters send to the
    // view.
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val app = RuntimeEnvironment.getApplication()

    // The proxy returns null from every call, which only works while the view's methods return
    // nothing or a nullable value.
    private val view = Proxy.newProxyInstance(AgenciesView::class.java.classLoader, arrayOf(AgenciesView::class.java)) { _, m, args ->
        shown += m.name to (args?.toList() ?: emptyList()); null
    } as AgenciesView

    // The flag source returns whatever default it is asked for. `SEARCH_AGENCIES` is then forced
    // to 1 so the agencies search runs; `AgenciesInteractorTest` shows that 0 makes it
    // Unavailable.
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.SEARCH_AGENCIES, 1) }

    // Built once and passed to both interactors, so nearby requests from either of them go through
    // the same recorder and cache.
    private val nearbyRepository = RemoteNearbyAgenciesRepository(object : DataSource<RequestParams, JsonAtmSummaryResponse> {
        override fun execute(param: RequestParams) = nearby(param.also { askedNearby += it })
        override fun validate(param: RequestParams) = Unit
    }, CacheManager(SimpleArrayMap(), 60_000L), reporter)

    // All three presenters write to the same proxied view, so their calls interleave in `shown` in
    // the order they happen.
    val finder = AtmFinder(
        AgenciesInteractor(
            AgenciesRepository(object : DataSource<String?, JsonAtmPointOfInterestResponse> {
                override fun execute(param: String?) = answer(param.also { asked += it })
                override fun validate(param: String?) = Unit
            }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
            addresses, nearbyRepository, flags
        ),
        NearbyAgenciesInteractor(nearbyRepository, flags),
        AgencySummaryInteractor(AgencyRepositoryImpl(object : DataSource<BankPointRequestParams, JsonAtmSummaryResponse> {
            override fun execute(param: BankPointRequestParams) = summary(param.also { askedSummary += it })
            override fun validate(param: BankPointRequestParams) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter), flags),
        NearbyAgenciesPresenter(view, ErrorMapper(app), AgencyDisplayModelMapper(app.resources)),
        AgencyPresenter(view, ErrorMapper(app), AgencyDisplayModelMapper(app.resources), DeviceInfoManager(app, GoogleApiAvailability.getInstance())),
        AgenciesPresenter(view, ErrorMapper(app), app.resources)
    )

    // Returns the argument lists of the named method's calls, oldest first, or an empty list if it
    // was never called. Tests use `.single()` on it to assert exactly one call.
    fun calls(name: String) = shown.filter { it.first == name }.map { it.second }
}
