/*
 * Builds VideoWebViewController the way its screen module does, and checks that the expert video
 * URL it renders carries the video id. The mock environment's port is set as a system property
 * before the network field is built, and cleared after each test. The feature source sets no
 * state. The catalogue holds only the video entry, as an absolute EXTERNAL address with an {id}
 * placeholder. The listener appends each render, error or finish to shown, so one expected list
 * checks both the URL and that nothing else was reported.
 */
package fr.lorveto.android.common.webview.videoExpert

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.android.common.webview.SecurityProviderInstaller
import fr.lorveto.android.common.webview.ServiceUrlMapper
import fr.lorveto.android.common.webview.UrlParameterizer
import fr.lorveto.android.common.webview.WebViewListener
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.cookies.CookieModule
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.bellaren.network.repository.persistence.VersioningUrlCache
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.CookieManager

/** Watching an expert's video: its page is opened at the video's own address. */
@RunWith(RobolectricTestRunner::class)
class VideoExpertPageTest {

    private val shown = mutableListOf<String>()

    /**
     * Initializers run in source order, so this runs before network is built from the mock
     * environment.
     */
    init {
        System.setProperty(Server.MOCK_PORT_SETTING, "8089")
    }

    @After
    fun clear() = System.clearProperty(Server.MOCK_PORT_SETTING).let { }

    private val network = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver(), untouched(GlobalErrorHandler::class.java)
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * Errors are recorded as the exception's simple class name; a null exception fails on !!.
     */
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
    }
    /**
     * Integer flags keep their defaults and boolean flags read false; no flag is switched on.
     */
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    private val view = object : WebViewListener {
        override fun onError(errorMessage: ErrorDisplayModel) { shown += "error ${errorMessage.message}" }
        // Only rendered addresses are expected in shown, so any error or finish would break the
        // assertion.
        override fun render(viewModel: WebViewUrlViewModel) { shown += viewModel.webViewUrl }
        override fun finish() { shown += "finish" }
        override fun openFile(urlModel: fr.lorveto.core.entity.file.FileReference) { shown += "file" }
    }
    private val catalogue = VersioningUrlCache().apply {
        saveUrls(mapOf(
            ServiceEndpoint.BPF_VIDEO_EXPERT to VersioningUrl("http://example.org/video/{id}?lang=fr", VersioningUrl.UrlScope.EXTERNAL),
        ))
    }

    /** As the screen's module builds it. */
    private fun page(id: String) = VideoWebViewController(network, errors, CookieModule().createCookieProvider(CookieManager().cookieStore, network),
        flags, view, catalogue, UrlParameterizer(), id, untouched(fr.lorveto.core.interactors.webview.WebviewFileInteractor::class.java),
        object : SecurityProviderInstaller { override fun installProvider() = Unit }, sessionOf(ProfileType.PART), ServiceUrlMapper())

    @Test
    fun `the video's id is put in its page address`() {
        page("V-12").handleRequest(WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.BPF_VIDEO_EXPERT))

        assertEquals(listOf("http://example.org/video/V-12?lang=fr"), shown)
    }
}
