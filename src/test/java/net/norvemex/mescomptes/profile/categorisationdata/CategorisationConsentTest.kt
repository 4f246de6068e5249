/*
 * Wires `CategorisationDataController` over an interactor and read and write repositories with
 * stub data sources. A `CategorisationDataOffersPresenter` renders to a view that records every
 * call in `shown`. It runs as a plain JUnit test with no Robolectric runner. Tests call
 * `loadCategorisation` and then `setEnabled`; the `purposes` and `receipt` fields steer what the
 * stubs answer. The same `readItem` instance is given to both presenter and controller, so
 * whatever one stores, the other sees.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import androidx.collection.SimpleArrayMap
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataController
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView
import fr.lorveto.profile.categorisationdata.interactor.CategorisationDataInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile's "offers based on categorisation" consent: read from the consents service, shown, and switched by the user. */
class CategorisationConsentTest {

    /**
     * Each view call flattened to one string, in call order.
     */
    private val shown = mutableListOf<String>()
    private val written = mutableListOf<PreferencesMarketingWriteRequest>()
    /**
     * JSON fragment spliced into the response's purpose array. Only "profilage_standard_part"
     * appears in the expectations; null makes the read fail with a network exception.
     */
    private var purposes: String? = """{"label":"sc_analogue_email_part","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},"purposeAttribute":{}},
        {"label":"profilage_standard_part","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},"purposeAttribute":{
        "additionalText2":["Offres personnalisées"],"additionalText3":["Vos opérations sont utilisées"],"additionalText4":["Vos opérations ne sont pas utilisées"],
        "additionalText5":["Données utilisées"]}}"""
    /**
     * The receipt returned by every write; the second test sets it to a blank string and expects
     * "update error".
     */
    private var receipt = "R-1"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Answers `isBiometricEnabled` with false; any other session call throws, so the test fails if
     * more of the session is read.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isBiometricEnabled") false else throw UnsupportedOperationException(m.name) } as SessionStore
    private val readItem = InMemoryCategorisationDataReadItem()

    private val controller = CategorisationDataController(CategorisationDataInteractor(session,
        PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            // `purposes` is read on each call, so changing it between loads changes the next
            // response. When it is null, the elvis throws before any parsing.
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse =
                NetworkObjectMapper.mapper.readValue("""{"purpose":[${purposes ?: throw DataSource.NetworkException("offline")}]}""",
                    JsonPreferencesMarketingReadResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "profil_categorisation", PreferenceMarketingMapper()),
        PreferencesMarketingWriteRepository(object : DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> {
            override fun validate(param: PreferencesMarketingWriteRequest) = Unit
            // Records the request and returns the current `receipt`.
            override fun execute(param: PreferencesMarketingWriteRequest): JsonPreferencesMarketingWriteResponse =
                JsonPreferencesMarketingWriteResponse(receipt).also { written += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "profil_categorisation"),
        CategorisationDataOffersPresenter(object : CategorisationDataView {
            override fun showCategorisation(consentViewModel: DashboardItem.ConsentViewModel) {
                // Title, description, sub-description and activated flag joined with "|", e.g.
                // "Offres personnalisées|Vos opérations sont utilisées|Données utilisées|true".
                shown += with(consentViewModel) { "$title|$description|$subDescription|$isConsentActivated" }
            }
            override fun showEmptyState() { shown += "empty" }
            override fun showReadError() { shown += "read error" }
            override fun showUpdateError() { shown += "update error" }
            override fun showMessage(message: String?) { shown += "message $message" }
        }, readItem), readItem))

    @Test
    fun `the consent is shown as activated and switching it off is written and confirmed`() {
        // Loads first; the switch below writes the consent this load found.
        controller.loadCategorisation()
        controller.setEnabled(false)

        // Title from additionalText2, description from additionalText3 because the status is
        // ACTIVE, and sub-description from additionalText5. After switching off, the message shows
        // additionalText4.
        assertEquals(listOf("Offres personnalisées|Vos opérations sont utilisées|Données utilisées|true",
            "message Vos opérations ne sont pas utilisées"), shown)
        // Only the categorisation purpose is written, as "NO_CONSENT" under the
        // "profil_categorisation" service; the e-mail purpose in the response is left out.
        assertEquals(listOf(PreferencesMarketingWriteRequest(listOf("profilage_standard_part"), "NO_CONSENT", "profil_categorisation", "01", "BRAND")), written)
    }

    @Test
    fun `no categorisation purpose, an unreachable service and a write without receipt each show their error`() {
        // Without the categorisation purpose, the load ends in the empty state.
        purposes = """{"label":"sc_analogue_email_part","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},"purposeAttribute":{}}"""
        controller.loadCategorisation()
        // Null makes the data source throw, which the view shows as a read error.
        purposes = null
        controller.loadCategorisation()
        // A blank receipt is treated as a failed write: "update error" is shown and no message.
        receipt = " "
        controller.setEnabled(true)

        assertEquals(listOf("empty", "read error", "update error"), shown)
    }
}
