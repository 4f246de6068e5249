package fr.lorveto.shared

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import okhttp3.OkHttpClient
import java.lang.reflect.Proxy

/** A session store answering only its segment; any other call fails the test. */
fun sessionOf(segment: ProfileType): SessionStore =
    Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, method, _ ->
        if (method.name == "getSegment") segment else throw UnsupportedOperationException(method.name)
    } as SessionStore

/**
 * The network's data source factory with [endpoint] at [path] under the base URL the data source is given; an
 * expired token is answered by renewing the fingerprint, so the request is sent again.
 */
fun fingerprintRenewingFactory(endpoint: ServiceEndpoint, path: String) = DataSourceFactory(sessionOf(ProfileType.PART),
    OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
    EndpointResolver().apply { endpoints = mapOf(endpoint to VersioningUrl(path, VersioningUrl.UrlScope.INTERNAL)) },
    GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
        override fun awaitResult() = FingerprintResult.Retry
        override fun updateState(state: FingerprintState) = Unit
    }), untouched(WafErrorHandler::class.java)))

/** A dependency the tested calls never touch, made without running its constructor. */
@Suppress("UNCHECKED_CAST")
fun <T> untouched(type: Class<T>): T {
    if (type.isInterface) {
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T
    }
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
}

/**
 * ButterKnife lets one click through until its re-enabling post runs on the main looper; a test that ends on a click
 * leaves that post dropped, and the next test's first click would be swallowed. Each test's application lets it through.
 */
fun clickable() = butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
    .apply { isAccessible = true }.setBoolean(null, true)

/** The tests' plain application (robolectric.properties). */
class TestApplication : android.app.Application() {
    override fun onCreate() = clickable()
}
