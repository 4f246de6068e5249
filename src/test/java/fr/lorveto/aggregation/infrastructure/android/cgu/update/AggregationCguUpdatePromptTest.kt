/*
 * Checks when the accounts list's controller shows or hides the prompt to accept the aggregation
 * terms again. It wires a real CguUpdateController, interactor, presenter and repositories over
 * in-memory data sources that answer from three mutable fields. A test changes acceptedKey or
 * statusCode and builds a fresh controller for each call. Every view callback is appended to
 * shown, and one assertion compares the whole sequence. checkCguUpdate drives the prompt itself,
 * while checkCguPreferences drives its hiding from the terms' status.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateController
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdatePresenter
import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateView
import fr.lorveto.aggregation.infrastructure.android.cgu.update.interactor.CguUpdateInteractor
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigRepository
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepositoryImpl
import fr.lorveto.aggregationrepository.infrastructure.model.AggregationCguVersionsJsonResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonBudgetInsightCguConfigResponse
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The accounts list's prompt to accept the aggregation terms again when the bank's current version is not the one the customer accepted. */
@RunWith(RobolectricTestRunner::class)
class AggregationCguUpdatePromptTest {

    /**
     * Collects the view callbacks of every controller built in a test, in call order; JUnit makes
     * a new instance per test, so each test starts empty.
     */
    private val shown = mutableListOf<String>()
    /**
     * Version key the fake config source returns as the customer's accepted one; null makes that
     * source throw a NetworkException, which is the case where the accepted version cannot be
     * read.
     */
    private var acceptedKey: String? = "V1"
    /**
     * Status wrapped in the BnppBaseResponse of the terms-status source; the third test expects
     * 200 to leave the view untouched and 500 to hide the prompt.
     */
    private var statusCode = 200
    /**
     * Swallows every log call, so repository failures neither print nor throw here.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Turns a lambda into a DataSource whose validate accepts any parameter and whose execute
     * returns the lambda's answer.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Builds one entry of the bank's versions JSON; a null end becomes the JSON literal null,
     * otherwise it is quoted, so version("V2", "2021-01-01", null, "1") yields "fin":null.
     */
    private fun version(v: String, begin: String, end: String?, enabled: String) =
        """{"version":"$v","debut":"$begin","fin":${end?.let { "\"$it\"" }},"enabled":"$enabled",
            "html":{"part":"h","pro":"h","bpf":"h","hb":"h"},"pdf":{"part":"p","pro":"p","bpf":"p","hb":"p"}}"""

    /** The controller as AggregationComponent2 builds it for the accounts list, for a customer of [segment]. */
    private fun controller(segment: ProfileType, aggregated: Boolean = true): CguUpdateController {
        // Dynamic proxy that answers only getSegment and getProfile; any other SessionStore call
        // throws UnsupportedOperationException and fails the test. The profile's haveAggregation
        // entry carries the aggregated flag.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            when (m.name) {
                "getSegment" -> segment
                "getProfile" -> User("0123456789", "M. Martin", null, segment, mapOf("haveAggregation" to aggregated))
                else -> throw UnsupportedOperationException(m.name)
            }
        } as SessionStore
        // The flag source returns each int default and false for every boolean, so only the two
        // aggregation states set to 1 below come from this test.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply {
            setFeatureState(FeatureFlag.AGGREGATION, 1)
            setFeatureState(FeatureFlag.AGGREGATION_PRO, 1)
        }
        // V1 ended when V2 began, and V3 only starts in 2099; because the first test expects no
        // prompt for a customer who accepted V2, V3's future start must keep it from counting as
        // current.
        val versions = """{"list":[${version("V1", "2020-01-01", "2021-01-01", "1")},${version("V2", "2021-01-01", null, "1")},
            ${version("V3", "2099-01-01", null, "1")}]}"""
        // Each call creates new CacheManager instances, so a value changed between two controllers
        // is not served from an earlier controller's cache.
        return CguUpdateController(CguUpdateInteractor(
            CguUpdatePresenter(object : CguUpdateView {
                override fun displayCguUpdate() { shown += "prompt" }
                override fun hideCguUpdate() { shown += "prompt hidden" }
            }),
            CguUserConfigRepository(source<Unit, JsonBudgetInsightCguConfigResponse> {
                // acceptedKey is read when the source executes, not when the controller is built.
                JsonBudgetInsightCguConfigResponse(acceptedKey ?: throw DataSource.NetworkException(IOException("down")), "2020-01-01", null)
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            session,
            LastBnpCguVersionRepository(source<Unit, AggregationCguVersionsJsonResponse> {
                NetworkObjectMapper.mapper.readValue(versions, AggregationCguVersionsJsonResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            AggregationCguRepositoryImpl(source<Boolean, BnppBaseResponse> { BnppBaseResponse(statusCode) }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            flipper,
            AccountsInteractor(untouched(AccountRepository::class.java), session, untouched(TermsRepository::class.java), WeatherComputer(),
                untouched(UserRepository::class.java), untouched(ConnectionIdsRepository::class.java))))
    }

    @Test
    fun `a customer who accepted an older version than the bank's current one is prompted, not one who accepted it`() {
        // Accepted V1 against current V2: a single "prompt" is expected.
        controller(ProfileType.PART).checkCguUpdate()
        // Accepting the current version must add nothing more to shown.
        acceptedKey = "V2"
        controller(ProfileType.PART).checkCguUpdate()
        assertEquals(listOf("prompt"), shown)
    }

    @Test
    fun `no prompt for a professional, a customer without aggregation, or when the accepted version cannot be read`() {
        // A professional segment is expected to stay silent even though AGGREGATION_PRO is set.
        controller(ProfileType.PRO).checkCguUpdate()
        controller(ProfileType.PART, aggregated = false).checkCguUpdate()
        // The config source now throws, and the call must end with no prompt and no exception
        // reaching the test.
        acceptedKey = null
        controller(ProfileType.PART).checkCguUpdate()
        assertEquals(emptyList<String>(), shown)
    }

    @Test
    fun `the prompt is hidden only when the bank refuses the terms' status`() {
        // With status 200, no callback is expected.
        controller(ProfileType.PART).checkCguPreferences()
        // A 500 answer is expected to make the presenter call hideCguUpdate.
        statusCode = 500
        controller(ProfileType.PART).checkCguPreferences()
        assertEquals(listOf("prompt hidden"), shown)
    }
}
