/*
 * Drives the comparator's consent view model end to end on Robolectric. Every collaborator is real
 * except the two marketing preference data sources, which are anonymous stubs. The read stub
 * builds its JSON from the mutable `lsb` field. The write stub answers with the mutable `receipt`
 * and records each request in `written`. Each test therefore steers the outcome by setting those
 * fields before calling the view model. `Dispatchers.Unconfined` runs each view model call to
 * completion on the calling thread, so the state flows can be read right after the calls, in the
 * order the test makes them.
 */
package fr.lorveto.aurore.comparator

import androidx.collection.SimpleArrayMap
import fr.lorveto.aurore.comparator.domain.InsurelyConsentInteractor
import fr.lorveto.aurore.comparator.presentation.CguUrlState
import fr.lorveto.aurore.comparator.presentation.CheckBoxDataState
import fr.lorveto.aurore.comparator.presentation.ComparatorInsurelyViewModel
import fr.lorveto.aurore.comparator.presentation.ConsentCheckboxState
import fr.lorveto.aurore.comparator.presentation.ConsentState
import fr.lorveto.aurore.comparator.presentation.PdfUrlState
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The insurance comparator's consent: offered by its flag, the bank's two consent texts, the ticked consent written, the PDFs' links. */
@RunWith(RobolectricTestRunner::class)
class InsuranceComparatorConsentTest {

    /**
     * Every request the write stub executes, in call order; the first test expects exactly one.
     */
    private val written = mutableListOf<PreferencesMarketingWriteRequest>()
    /**
     * Label text the read stub puts under the second purpose. When it is null, that purpose's
     * `purposeAttribute` object is empty, which the second test expects to end in
     * `CheckBoxDataState.Unavailable`.
     */
    private var lsb: String? = "J'accepte la lutte anti-blanchiment"
    /**
     * Receipt returned by the write stub. The second test sets it to an empty string and expects
     * the checkbox to stay `Unchecked` after `updateConsent`.
     */
    private var receipt = "R-1"
    /**
     * In-memory cache with a 60_000 ms lifetime, shared by the read and write repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Swallows every log call, so failures show only through the view model's state flows.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Dynamic proxy that answers only `getSegment` (PART) and `isBiometricEnabled` (false). Any
     * other `SessionStore` method throws `UnsupportedOperationException` carrying the method name,
     * so a new session call made by the code under test fails loudly instead of returning a
     * default.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) { "getSegment" -> ProfileType.PART; "isBiometricEnabled" -> false; else -> throw UnsupportedOperationException(m.name) }
    } as SessionStore
    /**
     * Every boolean lookup returns false and every int lookup returns its default; the
     * comparator's flag state is then set explicitly to 1 on the flipper.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.INSURELY, 1) }
    /**
     * Only the conditions PDF is registered in the catalogue. `getCguUrl` resolves to it, while
     * `getPdfUrl` in the second test finds no entry and ends `Unavailable`.
     */
    private val endpoints = EndpointResolver().apply {
        setEndpoints(mapOf(ServiceEndpoint.INSURELY_CGU_PDF_URL to VersioningUrl("https://docs.bank.example/insurely-cgu.pdf")))
    }
    /**
     * Handed to `EndPointResolver` together with the same catalogue, which is how the view model
     * resolves the PDF links.
     */
    private val factory = DataSourceFactory(session, OkHttpClient(), NetworkObjectMapper.mapper, untouched(CacheManager::class.java), endpoints,
        untouched(GlobalErrorHandler::class.java)).apply { server = Server("PROD MC", "m-service.bank.example") }

    /**
     * The interactor combines the flipper, the link resolver, the write repository, the read
     * repository and the session. Both repositories get the same cache, reporter, "BRAND" string
     * and channel string, and the first test expects the write request to carry those two strings
     * back.
     */
    private val viewModel = ComparatorInsurelyViewModel(Dispatchers.Unconfined, InsurelyConsentInteractor(flipper, EndPointResolver(factory, endpoints),
        PreferencesMarketingWriteRepository(object : DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> {
            override fun validate(param: PreferencesMarketingWriteRequest) = Unit
            // Appends the request before answering, so it is recorded whatever the receipt turns
            // out to be.
            override fun execute(param: PreferencesMarketingWriteRequest) = JsonPreferencesMarketingWriteResponse(receipt).also { written += param }
        }, cache, reporter, "BRAND", "parcoursmetier_in_mb_part_mobile"),
        PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            // Parsed from JSON with two purposes, each holding its checkbox label in the
            // `additionalText16` array. The second purpose is rebuilt from `lsb` on every call, so
            // changing `lsb` affects later reads.
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse = NetworkObjectMapper.mapper.readValue(
                """{"purpose":[{"label":"insurely_cgu","hasDataPurpose":false,"purposeAttribute":{"additionalText16":["J'accepte les CGU"]}},
                   {"label":"insurely_lsb","hasDataPurpose":false,"purposeAttribute":{${lsb?.let { "\"additionalText16\":[\"$it\"]" } ?: ""}}}]}""",
                JsonPreferencesMarketingReadResponse::class.java)
        }, cache, reporter, "BRAND", "parcoursmetier_in_mb_part_mobile", PreferenceMarketingMapper()),
        session))

    @Test
    fun `the consent texts are offered, the ticked consent is written for both purposes and the conditions open`() {
        // Calls run in this order, and with the unconfined dispatcher each one finishes before the
        // next starts.
        viewModel.refreshConsentState()
        viewModel.getCheckBoxData()
        viewModel.updateConsent()
        viewModel.getCguUrl()

        assertEquals(ConsentState.Granted, viewModel.consentStateFlow.value)
        assertEquals(CheckBoxDataState.Ready("J'accepte les CGU", "J'accepte la lutte anti-blanchiment"), viewModel.checkBoxDataStateFlow.value)
        assertEquals(ConsentCheckboxState.Checked, viewModel.consentCheckboxStateFlow.value)
        // A single write carries both purpose labels, status "ACTIVE", the channel string, "01"
        // and the brand string.
        assertEquals(listOf(PreferencesMarketingWriteRequest(listOf("insurely_cgu", "insurely_lsb"), "ACTIVE", "parcoursmetier_in_mb_part_mobile", "01", "BRAND")), written)
        assertEquals(CguUrlState.Ready("https://docs.bank.example/insurely-cgu.pdf"), viewModel.cguUrlStateFlow.value)
    }

    @Test
    fun `a missing text, a refused write or a link absent from the catalogue each end in the error`() {
        // Both failure triggers are set before any call: the read returns a purpose with no text,
        // and the write returns an empty receipt.
        lsb = null
        receipt = ""
        viewModel.getCheckBoxData()
        viewModel.updateConsent()
        // Asks for a link that the catalogue above does not register.
        viewModel.getPdfUrl()

        assertEquals(CheckBoxDataState.Unavailable, viewModel.checkBoxDataStateFlow.value)
        assertEquals(ConsentCheckboxState.Unchecked, viewModel.consentCheckboxStateFlow.value)
        assertEquals(PdfUrlState.Unavailable, viewModel.pdfUrlStateFlow.value)
    }
}
