/*
 * Tests the papernest consent screen through PapernestCoordinator. The coordinator combines a
 * consent interactor, which reads and writes the papernest_traitement purpose through fake
 * repositories, with an eligibility interactor that shows the notice depending on the activation
 * result. The mutable fields status, receipt and credentials decide what the fakes return, and
 * tests change them between calls. A single recording view implements both view interfaces, so
 * shown keeps the order of every visible change. The two repositories share one cache field, and
 * screen() builds a new coordinator on each call.
 */
package fr.lorveto.extrabankingservices.details.papernest

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersPresenter
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersView
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestCoordinator
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestPresenter
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestView
import fr.lorveto.extrabankingservices.details.papernest.interactor.PapernestEligibilityInteractor
import fr.lorveto.extrabankingservices.details.papernest.interactor.PapernestInteractor
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The papernest details of the extra banking services: the papernest consent is read and shown on its switch, the
 * auto-categorisation notice shows while the customer has not activated it, and the switch writes the consent.
 */
class PapernestConsentTest {

    private val shown = mutableListOf<String>()
    private val written = mutableListOf<PreferencesMarketingWriteRequest>()
    /**
     * A null status makes the read source throw a NetworkException instead of returning a purpose
     * status.
     */
    private var status: String? = "ACTIVE"
    /**
     * The receipt returned by the write source; the second test sets it to "" to cover a refused
     * write.
     */
    private var receipt = "R-1"
    /**
     * Returned by the proxied getAuthenticationCredentials. isActivated = false is expected to
     * show the notice, and true to hide it.
     */
    private var credentials: ActivationResult = ActivationResult.Success(isActivated = false)
    private val session = sessionOf(ProfileType.PART)
    /**
     * One cache shared by the read and write repositories of every screen this instance builds.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The flag source returns each default value it is given, so only the explicitly set
     * CONSENT_PAPERNEST state affects the result.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.CONSENT_PAPERNEST, 1) }

    /**
     * Each method appends a short label, so one list can be compared with the expected sequence
     * across both presenters.
     */
    private val view = object : PapernestView, DisclaimersView {
        override fun showNoConsent() { shown += "off" }
        override fun showNotGiven() { shown += "not given" }
        override fun showUnavailable() { shown += "unavailable" }
        override fun setPapernestVisible(visible: Boolean) { shown += "papernest=$visible" }
        override fun showActive() { shown += "on" }
        override fun setDisclaimersVisible(visible: Boolean) { shown += "notice=$visible" }
    }

    /**
     * The application defaults to MESCOMPTES; passing HELLOBANK covers the case where papernest is
     * hidden.
     */
    private fun screen(application: ApplicationName = ApplicationName.MESCOMPTES) = PapernestCoordinator(PapernestInteractor(PapernestPresenter(view), flipper,
        PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            // The elvis operator inside the template throws while the JSON is being built, so a
            // null status never reaches the mapper.
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse = NetworkObjectMapper.mapper.readValue(
                """{"purpose":[{"label":"papernest_traitement","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"${status ?: throw DataSource.NetworkException("offline")}"},"purposeAttribute":{}}]}""",
                JsonPreferencesMarketingReadResponse::class.java)
        }, cache, reporter, "BRAND", "parametres_services", PreferenceMarketingMapper()),
        PreferencesMarketingWriteRepository(object : DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> {
            override fun validate(param: PreferencesMarketingWriteRequest) = Unit
            // The request is recorded after the response is built, so every write is captured
            // whatever receipt is returned.
            override fun execute(param: PreferencesMarketingWriteRequest) = JsonPreferencesMarketingWriteResponse(receipt).also { written += param }
        }, cache, reporter, "BRAND", "parametres_services"),
        application, session),
        PapernestEligibilityInteractor(DisclaimersPresenter(view), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            if (m.name == "getAuthenticationCredentials") credentials else throw UnsupportedOperationException(m.name)
        } as AuthenticationRepository))

    @Test
    fun `a given consent is shown on with the notice, and switching it off is written`() {
        val screen = screen()
        // synchronize is expected to show papernest, its "on" state and then the notice.
        screen.synchronize()
        // updatePapernest(false) is expected to show "off" and write NO_CONSENT for
        // papernest_traitement, with channel "parametres_services" and brand "BRAND".
        screen.updatePapernest(false)

        assertEquals(listOf("papernest=true", "on", "notice=true", "off"), shown)
        assertEquals(listOf(PreferencesMarketingWriteRequest(listOf("papernest_traitement"), "NO_CONSENT", "parametres_services", "01", "BRAND")), written)
    }

    @Test
    fun `a refused write restores the switch, an unreadable consent is unavailable, another application hides papernest`() {
        // With an activated result the notice must stay hidden: both synchronize calls below
        // expect "notice=false".
        credentials = ActivationResult.Success(isActivated = true)
        receipt = ""
        val screen = screen()
        // With an empty receipt the write is expected to show "unavailable" and then put the
        // switch back to "off".
        screen.updatePapernest(true)
        // The next read throws, so synchronize shows papernest but reports the consent as
        // "unavailable".
        status = null
        screen.synchronize()
        // For HELLOBANK only "papernest=false" is expected before the notice; no consent state is
        // shown.
        screen(ApplicationName.HELLOBANK).synchronize()

        assertEquals(listOf("unavailable", "off", "papernest=true", "unavailable", "notice=false", "papernest=false", "notice=false"), shown)
    }
}
