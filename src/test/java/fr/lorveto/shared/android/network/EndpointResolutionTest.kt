/*
 * Builds a DataSourceFactory on a real EndpointResolver whose catalogue each test fills or leaves
 * empty, and records in `missing` every endpoint the factory reports through its listener.
 * serviceUriFor is checked directly and through EndPointResolver, the lookup behind the screens'
 * links. initForEndpoint is checked for how its request fails when no catalogue has been loaded.
 */
package fr.lorveto.shared.android.network

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ListComptesDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How a request finds its address: the versioning catalogue's URL of the service, joined to the
 * chosen server when internal; without a catalogue the app is told (it then starts again) and the
 * request fails naming its service.
 */
@RunWith(RobolectricTestRunner::class)
class EndpointResolutionTest {

    private val endpoints = EndpointResolver()
    private val missing = mutableListOf<ServiceEndpoint>()
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
        untouched(CacheManager::class.java), endpoints, untouched(GlobalErrorHandler::class.java),
    ).apply {
        // Internal paths are joined to this host with https and port 443, as the first expected
        // URI shows.
        server = Server("PROD MC", "m-service.bank.example")
        // Every reported endpoint is appended, so the tests can check both which endpoints were
        // reported and how many times.
        addEndpointListener { missing += it }
    }

    @Test
    fun `internal services are joined to the server, external ones used as they are`() {
        endpoints.endpoints = mapOf(
            ServiceEndpoint.ACCOUNT_LIST_NEW to VersioningUrl("/udc-wspl/rest/getlstcpt/v2", VersioningUrl.UrlScope.INTERNAL),
            ServiceEndpoint.LEGAL_NOTICE to VersioningUrl("https://legal.bank.example/notice"),
        )

        assertEquals("https://m-service.bank.example:443/udc-wspl/rest/getlstcpt/v2", factory.serviceUriFor(ServiceEndpoint.ACCOUNT_LIST_NEW).toString())
        assertEquals("https://legal.bank.example/notice", factory.serviceUriFor(ServiceEndpoint.LEGAL_NOTICE).toString())
        // A service absent from a filled catalogue gives null, and nothing is reported.
        assertNull(factory.serviceUriFor(ServiceEndpoint.NEW_ROP))
        assertTrue(missing.isEmpty())

        // The screens' links (legal notice, cookies) go through the same lookup.
        val links = EndPointResolver(factory, endpoints)
        val opened = mutableListOf<String>()
        links.resolveUriAsync(ServiceEndpoint.LEGAL_NOTICE, { opened += it.toString() }, { opened += "error" })
        links.resolveUriAsync(ServiceEndpoint.NEW_ROP, { opened += it.toString() }, { opened += "error" })
        // The success callback receives the URI and the failure callback handles the absent
        // service. Both have run by the time of this assertion.
        assertEquals(listOf("https://legal.bank.example/notice", "error"), opened)
    }

    @Test
    fun `without a catalogue the app is told once and the request fails naming its service`() {
        val dataSource = factory.initForEndpoint(ListComptesDataSource(), ServiceEndpoint.ACCOUNT_LIST_NEW)
        factory.serviceUriFor(ServiceEndpoint.NEW_ROP)

        // Only the endpoint given to initForEndpoint is reported. The NEW_ROP lookup on the same
        // empty catalogue adds no entry.
        assertEquals(listOf(ServiceEndpoint.ACCOUNT_LIST_NEW), missing)
        val failure = runCatching { dataSource.execute(Unit) }.exceptionOrNull()
        assertTrue(failure is DataSource.NetworkException)
        // The failure message must contain the endpoint's key, so the failing service can be named
        // from the message.
        assertTrue(failure!!.message, failure.message!!.contains(ServiceEndpoint.ACCOUNT_LIST_NEW.key))
    }
}
