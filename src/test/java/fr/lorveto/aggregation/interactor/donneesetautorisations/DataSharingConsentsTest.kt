/*
 * Checks that the data-sharing consent interactor shows only valid account-information consents,
 * and that an empty list, an unreadable list or a refused token each end in an empty state. The
 * interactor is built from real parts: an ApprovalsRepositoryImpl with a cache and a
 * DonneesEtAutorisationsPresenter. Its inputs are faked. A data source parses the `approvals`
 * field and records the token it receives, and a dynamic proxy view logs every call into `shown`.
 * The token repository and generator tag their inputs, so the asserted token shows how the state
 * passed from one to the other.
 */
package fr.lorveto.aggregation.interactor.donneesetautorisations

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsPresenter
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsPresenter.DonneeEtAutorisationViewModel
import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsView
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ApprovalsRepositoryImpl
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ConnectionDetails
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsJson
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** The data sharing consents of the profile: the account information access given to third parties, still valid, as the bank lists them. */
@RunWith(RobolectricTestRunner::class)
class DataSharingConsentsTest {

    /**
     * Each view call adds one entry: a two-element list holding the arguments of showConsents, or
     * the method name for any other call.
     */
    private val shown = mutableListOf<Any>()
    private val askedTokens = mutableListOf<String>()
    /**
     * JSON the fake data source parses on each call; when null, execute throws
     * DataSource.NetworkException instead.
     */
    private var approvals: String? = null
    /**
     * Drops every log, so failures show only through the view.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The flag source returns the default for ints and false for booleans, so the revocation
     * flag's state is set to 1 explicitly for every test.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.PARTAGE_CONSENTEMENTS_REVOCATION, 1) }

    /**
     * A proxy lets one lambda answer every DonneesEtAutorisationsView method; it returns null,
     * which fits methods that return nothing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DonneesEtAutorisationsView::class.java)) { _, m, args ->
        shown += if (m.name == "showConsents") listOf(args[0], args[1]) else m.name
        null
    } as DonneesEtAutorisationsView

    /**
     * The token repository prefixes "OIDC-" and the generator returns "S" plus the size, so a
     * data-source parameter of "OIDC-S21" proves a state generated with size 21 went through
     * exchangeState.
     */
    private val consents = DataAuthorizationInteractor(
        ApprovalsRepositoryImpl(object : DataSource<String, ListeDonneesEtAutorisationsJson> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): ListeDonneesEtAutorisationsJson {
                askedTokens += param
                // A null `approvals` takes the throw branch before any parsing happens.
                return NetworkObjectMapper.mapper.readValue(approvals ?: throw DataSource.NetworkException("no network"), ListeDonneesEtAutorisationsJson::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
        object : TokenRepository {
            override fun exchangeState(state: String) = "OIDC-$state"
        },
        DonneesEtAutorisationsPresenter(view, flipper, LocalDateConverter()),
        object : TokenGenerator {
            override fun generate(size: Int) = "S$size"
        },
        untouched(StatusRepository::class.java), untouched(DeviceInfoManager::class.java), flipper, untouched(SessionStore::class.java),
        untouched(StatusChecker::class.java), ConnectionDetails())

    /**
     * Builds one approval object whose tppId is "T" plus the id; approvalExpiration is appended
     * only when non-null, so approval("2", "Pay App", "pisp", null) has no expiration key.
     */
    private fun approval(id: String, tpp: String, scope: String, expiration: String?) =
        """{"id":"$id","tppId":"T$id","tppName":"$tpp","scope":"$scope","approvalDate":"2026-01-10"${expiration?.let { ",\"approvalExpiration\":\"$it\"" } ?: ""}}"""

    @Test
    fun `the valid account information consents are listed with their dates, after one token exchange`() {
        // Computed from today so that consent 1 stays unexpired whenever the test runs.
        val nextYear = LocalDate.now().plusYears(1)
        // The expected list keeps only consents 1 and 5, so the interactor must drop 2 (scope
        // pisp), 3 (expiration passed) and 4 (blank third-party name).
        approvals = listOf(approval("1", "Budget App", "aisp", "$nextYear"), approval("2", "Pay App", "pisp", null),
            approval("3", "Old App", "aisp", "2020-01-01"), approval("4", " ", "aisp", null), approval("5", "Compta App", "aisp", null))
            .joinToString(",", """{"approvals":[""", "]}")
        // Loaded twice to show that each load queries the data source with the same exchanged
        // token and shows the same list.
        consents.loadAuthorizations()
        consents.loadAuthorizations()

        // The approval date is expected day/month/year, and the expiration is formatted by
        // LocalDateConverter or left null when absent; the trailing false is showConsents' second
        // argument.
        val listed = listOf(listOf(DonneeEtAutorisationViewModel("1", "T1", "Budget App", "aisp", "10/01/2026", LocalDateConverter().format(nextYear)),
            DonneeEtAutorisationViewModel("5", "T5", "Compta App", "aisp", "10/01/2026", null)), false)
        assertEquals(listOf(listed, listed), shown)
        assertEquals(listOf("OIDC-S21", "OIDC-S21"), askedTokens)
    }

    @Test
    fun `no valid consent shows the empty list, an unreadable list and a refused token show the error state`() {
        // A list whose only consent has expired is expected to give showConsentsEmptyState, not an
        // empty showConsents call.
        approvals = """{"approvals":[${approval("3", "Old App", "aisp", "2020-01-01")}]}"""
        consents.loadAuthorizations()
        // With no JSON the data source throws, which is expected to give showEmptyState.
        approvals = null
        consents.loadAuthorizations()

        assertEquals(listOf("showConsentsEmptyState", "showEmptyState"), shown)

        // Here exchangeState itself throws SimpleNetworkException, and the repository is
        // `untouched`, so the result depends only on the token failure.
        val withoutToken = DataAuthorizationInteractor(untouched(fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsRepository::class.java),
            object : TokenRepository { override fun exchangeState(state: String): String = throw SimpleNetworkException("no network") },
            DonneesEtAutorisationsPresenter(view, flipper, LocalDateConverter()), object : TokenGenerator { override fun generate(size: Int) = "S" },
            untouched(StatusRepository::class.java), untouched(DeviceInfoManager::class.java), flipper, untouched(SessionStore::class.java),
            untouched(StatusChecker::class.java), ConnectionDetails())
        withoutToken.loadAuthorizations()
        // A refused token ends in the same showEmptyState as an unreadable list.
        assertEquals("showEmptyState", shown.last())
    }
}
