/*
 * Builds a real notification device repository over OkHttp against a MockWebServer, then checks
 * both the parsed result and the request that was sent. The endpoint resolver maps WS_GTEA to
 * gtea/devices under the server's base URL. The media header generator and the device information
 * list supply the request headers. The global error handler is wired with fingerprint and WAF
 * handlers whose callbacks do nothing visible. Each call to repository builds a new chain with
 * fresh caches, so no cached answer can serve the second request.
 */
package net.norvemex.mescomptes.gtea

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.DeviceInformationTag
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The devices registered for the bank's notifications (GTEA), fetched with the device's APIM headers and mapped to entities. */
@RunWith(RobolectricTestRunner::class)
class NotificationDeviceListTest {

    /**
     * The server starts when the test instance is created and shuts down after each test. It
     * serves responses in the order they are enqueued.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun repository(): NotificationDeviceRepository {
        val endpoints = EndpointResolver().apply {
            endpoints = mapOf(ServiceEndpoint.WS_GTEA to VersioningUrl("gtea/devices", VersioningUrl.UrlScope.INTERNAL))
        }
        val factory = DataSourceFactory(sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
            CacheManager(SimpleArrayMap(), 1_000L), endpoints,
            GlobalErrorHandler(NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    // awaitResult returns Retry at once, so nothing in this chain waits on a user.
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                }))))
        // The base URL passed here, server.url("/"), sends every request to the mock server. The
        // TERMINAL_NAME entry is the one the test later expects as the deviceName header.
        return NotificationDeviceFactory().createRepository(false, factory, CacheManager(SimpleArrayMap(), 1_000L),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, server.url("/").toString(), MediaHeaderGenerator(isTablet = true, ApplicationName.MESCOMPTES),
            listOf(DeviceInformation(DeviceInformationTag.TERMINAL_NAME, "Pixel de Zoé"), DeviceInformation(DeviceInformationTag.DEVICE_INFO_TYPE, "tablet")))
    }

    @Test
    fun `the devices are listed with the PRO scope and the device headers, an unreachable service gives Idle`() {
        // The item carries an extra field that the entity lacks. The expected DeviceEntity shows
        // that field is dropped without failing the parse.
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"devices-apps":[
            {"deviceAppKey":"K1","deviceAppKeyStatus":"ACTIVE","deviceId":"D1","deviceName":"Pixel","deviceModel":"T","deviceOs":"ANDROID","extra":1}]}"""))

        val devices = repository().loadDevices(isPro = true)

        assertEquals(DeviceListState.Success(listOf(DeviceEntity("K1", "ACTIVE", "D1", "Pixel", "T", "ANDROID"))), devices)
        val request = server.takeRequest()
        assertEquals("/gtea/devices", request.path)
        // The headers are read in the listed order and compared as one list, so a missing header
        // shows up as null in its slot. isPro true must send the PRO scope.
        assertEquals(listOf("098", "001", "PRO", "Pixel de Zoé", "T"),
            listOf("Media", "CommercialBrand", "CommercialThirdPartyScope", "deviceName", "deviceModel").map { request.getHeader(it) })

        server.enqueue(MockResponse().setResponseCode(503))
        // A 503 answer must map to Idle, and isPro false must send the scope PRI.
        assertEquals(DeviceListState.Idle, repository().loadDevices(isPro = false))
        assertEquals("PRI", server.takeRequest().getHeader("CommercialThirdPartyScope"))
    }
}
