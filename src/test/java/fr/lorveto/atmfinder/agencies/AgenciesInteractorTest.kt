/*
 * Tests `AgenciesInteractor` on a real `AgenciesRepository` and `CacheManager`. Only the bank data
 * source and the address source are replaced, and both write into the shared `asked` list, so the
 * test can check the order of address-source starts and bank queries. Filters are turned into the
 * query string the bank receives, and answers come back as map points. The `SEARCH_AGENCIES` flag
 * starts on; the second test switches it off on the same `flags` instance.
 */
package fr.lorveto.atmfinder.agencies

import androidx.collection.SimpleArrayMap
import fr.lorveto.atmfinder.agencies.infrastructure.AgenciesRepository
import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse
import fr.lorveto.atmfinder.agencies.infrastructure.ResponseErrorException
import fr.lorveto.atmfinder.agencies.infrastructure.StubAtmDataSource
import fr.lorveto.atmfinder.agencies.interactor.AddressRepository
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor.AgenciesResult
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ATM finder's agency search: filters become the bank's query, answers become map points, and are cached per filter. */
class AgenciesInteractorTest {

    /**
     * A shared log holding "places" for each address-source start and each bank query string, in
     * the order they happened.
     */
    private val asked = mutableListOf<String?>()
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.SEARCH_AGENCIES, 1) }
    private val addresses = object : AddressRepository {
        // Every start of the address source is logged as "places", so the test can see it next to
        // the bank queries.
        override fun start() { asked += "places" }
        override fun searchAddresses(search: String) = emptyList<Pair<String, List<Int>>>()
    }

    private fun interactor(answer: (String?) -> JsonAtmPointOfInterestResponse) = AgenciesInteractor(
        AgenciesRepository(object : DataSource<String?, JsonAtmPointOfInterestResponse> {
            // Here the query is logged after `answer` returns, so an answer that throws logs
            // nothing.
            override fun execute(param: String?) = answer(param).also { asked += param }
            override fun validate(param: String?) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        addresses, untouched(NearbyAgenciesRepository::class.java), flags
    )

    /**
     * Only the first and the last filters are on.
     */
    private val openWithAtm = AgencyFilter(true, false, false, false, false, false, false, false, false, false, false, true)

    @Test
    fun `filtered agencies are asked once and become map points`() {
        val interactor = interactor { StubAtmDataSource().execute(it) }

        val first = interactor.loadAgencies(openWithAtm) as AgenciesResult.Success
        // The second load uses the same filter and the same interactor, so the repository's cache
        // can answer it.
        interactor.loadAgencies(openWithAtm)

        // The address source starts on both loads, but the bank is queried only once; the second
        // load is served from the cache.
        assertEquals(listOf("places", "ouvert_maintenant,gab", "places"), asked)
        // The stub answer gives four points.
        assertEquals(4, first.agencies.size)
        // Code and name of the first point, then its longitude and latitude as strings, in that
        // order.
        assertEquals(listOf("00827", "PARIS VILLETTE", "2.3756023", "48.8902197"), first.agencies[0].run { listOf(code, name, longitude, latitude) })
    }

    @Test
    fun `a bank error fails the search and a switched off search asks nothing`() {
        // An error code with no points and no filter, which fails the search with
        // `ResponseErrorException`.
        val failed = interactor { JsonAtmPointOfInterestResponse("12", emptyList()) }.loadAgencies(null)
        assertTrue((failed as AgenciesResult.Failure).exception is ResponseErrorException)

        // The log is cleared so that only what happens with the feature off is checked.
        asked.clear()
        flags.setFeatureState(FeatureFlag.SEARCH_AGENCIES, 0)
        // With the flag at 0 the result is Unavailable. The answer here would throw if it were
        // called.
        assertEquals(AgenciesResult.Unavailable, interactor { error("asked") }.loadAgencies(openWithAtm))
        // The empty log shows that neither the bank nor the address source was started.
        assertEquals(emptyList<String?>(), asked)
    }
}
