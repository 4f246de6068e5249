/*
 * Builds the disaster declaration view model for a given application and reads its UI state after
 * one redirect call; the unconfined dispatcher makes that state final on return. The session
 * proxy's segment and expiry both follow `bpf`, which decides which of the two catalogue URLs is
 * used. The `{media}` placeholder in each URL is expected to be replaced by the media code for the
 * application and session.
 */
package fr.lorveto.aurore.mobileodisaster

import android.net.Uri
import fr.lorveto.aurore.mobileodisaster.domain.MobileoDisasterUrlProvider
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterUiState
import fr.lorveto.aurore.mobileodisaster.presentation.MobileoDisasterViewModel
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Declaring a home insurance disaster: the declaration page of the app's catalogue opened with the app's media code, or the error. */
@RunWith(RobolectricTestRunner::class)
class MobileoDisasterRedirectTest {

    /**
     * When true, the session reports the BPF segment and an expired session.
     */
    private var bpf = false
    /**
     * Any other `SessionStore` method throws `UnsupportedOperationException` carrying the method
     * name.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getSegment" -> if (bpf) ProfileType.BPF else ProfileType.PART
            "isExpired" -> bpf
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore
    /**
     * Only the two declaration pages are registered; the error test's application is expected to
     * find no page here.
     */
    private val endpoints = EndpointResolver().apply {
        setEndpoints(mapOf(
            ServiceEndpoint.URL_DISASTER_MOBILEO_MC to VersioningUrl("https://sinistre.example/mc?media={media}"),
            ServiceEndpoint.URL_DISASTER_MOBILEO_MC_BPF to VersioningUrl("https://sinistre.example/bpf?media={media}")))
    }
    private val factory = DataSourceFactory(session, OkHttpClient(), NetworkObjectMapper.mapper, untouched(CacheManager::class.java), endpoints,
        untouched(GlobalErrorHandler::class.java)).apply { server = Server("PROD MC", "m-service.bank.example") }

    /**
     * Builds a fresh view model on each call, so each redirect reads the session as `bpf` stands
     * at that moment.
     */
    private fun declare(application: ApplicationName) = MobileoDisasterViewModel(Dispatchers.Unconfined, MobileoDisasterUrlProvider(session, application,
        EndPointResolver(factory, endpoints), SessionMediaHeaderGenerator(false, application, session))).apply { redirectToMobileoDisaster() }.uiState.value

    @Test
    fun `the declaration page opens with the app's media code, the private bank's own page for its customers`() {
        val part = declare(ApplicationName.MESCOMPTES)
        bpf = true
        // Same application with only `bpf` changed: the expected URL moves to the BPF page and the
        // media code changes as well.
        val privateBank = declare(ApplicationName.MESCOMPTES)

        assertEquals(MobileoDisasterUiState.RedirectMobileoDisasterUiState(Uri.parse("https://sinistre.example/mc?media=066")), part)
        assertEquals(MobileoDisasterUiState.RedirectMobileoDisasterUiState(Uri.parse("https://sinistre.example/bpf?media=079")), privateBank)
    }

    @Test
    fun `a page missing from the catalogue shows the error`() {
        // The declaration page is missing from the catalogue for this application, so the state is
        // `ErrorUiState`.
        assertEquals(MobileoDisasterUiState.ErrorUiState, declare(ApplicationName.HELLOBANK))
    }
}
