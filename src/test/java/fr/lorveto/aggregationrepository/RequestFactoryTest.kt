/*
 * Checks that RequestFactoryProvider's factory gives a data source the shared OkHttpClient and a
 * service address. The address is the base URL followed by the path, or the given string alone
 * when addBaseUrl is false. Probe reads its configured address back through execute. The error
 * handlers are built only because the factory needs them.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric is needed because WafErrorPresenter reads the application's resources from
 * RuntimeEnvironment.
 */
@RunWith(RobolectricTestRunner::class)
class RequestFactoryTest {

    /** Answers the address it was configured with. */
    private class Probe : AbstractDataSource<Unit, String>() {
        /**
         * serviceUri is set by configureDataSource on the AbstractDataSource base.
         */
        override fun execute(param: Unit) = serviceUri.toString()
    }

    /**
     * Kept in a field so the test can check that the configured source holds this same instance.
     */
    private val client = OkHttpClient()
    /**
     * The base URL ends with "/", so appending "users/me/accounts" gives
     * ".../2.0/users/me/accounts" with no doubled or missing separator.
     */
    private val factory = RequestFactoryProvider().createRequestFactory(
        client,
        NetworkObjectMapper.mapper,
        "https://bi.example/2.0/",
        GlobalErrorHandler(
            NetworkObjectMapper.mapper,
            FingerprintHandler(object : FingerprintInteractor {
                // The fingerprint interactor always answers Retry and ignores state updates.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) {}
            }),
            WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {}
            }))
        )
    )

    @Test
    fun `a data source gets the shared client and the base url before its path, unless told otherwise`() {
        val probe = factory.configureDataSource(Probe(), "users/me/accounts")

        assertEquals("https://bi.example/2.0/users/me/accounts", probe.execute(Unit))
        assertSame(client, probe.client)
        // With addBaseUrl = false, the full URL given as the path is used unchanged.
        assertEquals("https://other.example/token", factory.configureDataSource(Probe(), "https://other.example/token", addBaseUrl = false).execute(Unit))
    }
}
