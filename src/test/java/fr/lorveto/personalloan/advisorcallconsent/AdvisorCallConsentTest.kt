/*
 * Builds AdvisorCallConsentViewModel over a real AdvisorCallConsentInteractor, a FeatureFlipper
 * whose flag source only returns defaults, and a DataSourceFactory aimed at the mock server, then
 * checks its two state holders. updateCallReminderState sets the consent visibility from the
 * RAPPEL_A_CHAUD flag, and loadGdprNotice reads the notice address from the shared
 * EndpointResolver catalogue. Each test sets the flag and the catalogue before calling those
 * methods.
 */
package fr.lorveto.personalloan.advisorcallconsent

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentNoticeState
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentState
import fr.lorveto.personalloan.advisorcallconsent.interactor.AdvisorCallConsentInteractor
import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import org.robolectric.RuntimeEnvironment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personal loan (pre-approved) validation screen: the consent to be called back by an adviser, shown by the bank's flag, and its personal data notice. */
@RunWith(RobolectricTestRunner::class)
class AdvisorCallConsentTest {

    private val endpoints = EndpointResolver()
    /**
     * Flag source that answers every lookup with the caller's default; each test sets the flag it
     * needs by hand.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART))
    /**
     * Full network stack with a fingerprint check that always asks to retry and a WAF error view
     * that does nothing; its server is the mock environment from the developer list.
     */
    private val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
        CacheManager(SimpleArrayMap(), 1_000L), endpoints,
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * The same EndpointResolver instance goes to the factory and to the EndPointResolver wrapper,
     * so endpoints set on it in a test reach the notice lookup.
     */
    private val consent = AdvisorCallConsentViewModel(AdvisorCallConsentInteractor(flipper, EndPointResolver(factory, endpoints)))

    @Test
    fun `with the bank's flag the consent shows, and the notice opens the catalogue's document`() {
        // The notice address is published in the catalogue under GDPR_NOTICE_URL.
        endpoints.endpoints = mapOf(ServiceEndpoint.GDPR_NOTICE_URL to VersioningUrl("https://docs.example/rgpd.pdf"))
        flipper.setFeatureState(FeatureFlag.RAPPEL_A_CHAUD, 1)
        // Before any call the state is AdvisorCallConsentHidden, which is distinct from
        // Visibility(false).
        assertEquals(AdvisorCallConsentState.AdvisorCallConsentHidden, consent.state.value)
        // With the flag at 1 the visibility becomes true.
        consent.updateCallReminderState()
        consent.loadGdprNotice()

        assertEquals(AdvisorCallConsentState.AdvisorCallConsentVisibility(true), consent.state.value)
        assertEquals(AdvisorCallConsentNoticeState.PersonalDataNoticeUrlReady("https://docs.example/rgpd.pdf"), consent.gdprNotice.value)
    }

    @Test
    fun `without the flag the consent is hidden, and a notice missing from the catalogue is unavailable`() {
        // Flag at 0, and this test sets no catalogue entry, so the notice has no address.
        flipper.setFeatureState(FeatureFlag.RAPPEL_A_CHAUD, 0)
        consent.updateCallReminderState()
        consent.loadGdprNotice()

        assertEquals(AdvisorCallConsentState.AdvisorCallConsentVisibility(false), consent.state.value)
        // A missing GDPR_NOTICE_URL entry yields PersonalDataNoticeUnavailable, not an empty
        // address.
        assertEquals(AdvisorCallConsentNoticeState.PersonalDataNoticeUnavailable, consent.gdprNotice.value)
    }
}
