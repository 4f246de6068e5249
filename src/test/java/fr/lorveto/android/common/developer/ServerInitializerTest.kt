/*
 * Runs the server initializer against real developer preferences, a real data source factory and a
 * key pass config, with a default start that only counts its runs. When both a server and a key
 * pass environment are saved, initialize applies them. When either is missing, the default start
 * runs instead. AppConfig, the global network settings and the mock port property are shared by
 * the whole process, so they are reset after each test.
 */
package fr.lorveto.android.common.developer

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.Initializable
import fr.lorveto.android.common.NetworkConfigurator
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.bellaren.network.NetworkGlobals
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.android.helper.CookieHeaderBuilder
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.keypass.KeyPassConfig
import fr.lorveto.shared.keypass.KeyPassEnvironment
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.net.CookieManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The developer menu's servers: the list it offers, and the server and key pass environment
 * saved there, applied at the next start by the server initializer (else the default start runs).
 */
@RunWith(RobolectricTestRunner::class)
class ServerInitializerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The file handed to the initializer, which reads the keys selected_server and keypass_env.
     */
    private val prefs = context.getSharedPreferences("developer_prefs", Context.MODE_PRIVATE)
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper,
        untouched(CacheManager::class.java), EndpointResolver(), untouched(GlobalErrorHandler::class.java),
    )
    private val keypass = KeyPassConfig(untouched(CookieHeaderBuilder::class.java))
    /**
     * Counts runs of the default start passed first to ServerInitializer. A count of 0 means the
     * saved choice was applied.
     */
    private var defaultStarts = 0
    private val initializer = ServerInitializer(
        Initializable { defaultStarts++ },
        prefs,
        NetworkConfigurator(DeviceInfoManager(context, GoogleApiAvailability.getInstance()), NetworkObjectMapper.mapper, CookieManager().cookieStore),
        factory,
        keypass,
        EndpointResolver.EndpointListener { },
    )

    /**
     * Captured at construction and put back in restore, since tests change these global values.
     */
    private val logEnabled = AppConfig.logEnabled
    private val environment = AppConfig.environment

    @After
    fun restore() {
        AppConfig.logEnabled = logEnabled
        AppConfig.environment = environment
        // The applied server is published here, and clearing it keeps it from reaching later
        // tests.
        NetworkGlobals.settings.entity = null
        System.clearProperty(Server.MOCK_PORT_SETTING)
    }

    @Test
    fun `the MOCK server chosen in a developer build is used at the next start, on the stand-in's port`() {
        // With logging on and a DEBUG environment, the initializer treats this as a developer
        // build.
        AppConfig.logEnabled = true
        AppConfig.environment = AppConfig.Environment.DEBUG
        val mock = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // commit writes synchronously, so the saved choice is present when initialize runs.
        prefs.edit().putString("selected_server", mock.host).putString("keypass_env", "STAGING").commit()
        System.setProperty(Server.MOCK_PORT_SETTING, "4321")

        initializer.initialize()

        assertEquals(0, defaultStarts)
        assertEquals("localhost", factory.server.host)
        assertTrue(factory.isEnabled)
        // Checks that it is the very object the factory uses.
        assertSame(factory.server, NetworkGlobals.settings.entity)
        assertEquals(KeyPassEnvironment.STAGING, keypass.environment)
        assertEquals("http://localhost:4321/", factory.server.buildBaseUrl())
    }

    @Test
    fun `without a full saved choice the default start runs, and a remote server keeps the network on`() {
        // Only the server is saved, with no key pass environment, so the default start runs once.
        prefs.edit().putString("selected_server", "m-service.bank.example").commit()
        initializer.initialize()
        assertEquals(1, defaultStarts)

        // Both keys are now saved, so the default start is not run again and the count stays at 1.
        prefs.edit().putString("keypass_env", "RELEASE").commit()
        System.setProperty(Server.MOCK_PORT_SETTING, "4321")
        // The mock port is set, but the remote host's URL keeps https and port 443.
        initializer.initialize()
        assertEquals(1, defaultStarts)
        assertFalse(factory.isEnabled)
        assertEquals("https://m-service.bank.example:443/", factory.server.buildBaseUrl())
    }

    @Test
    fun `the menu offers every server under its own id, the MOCK one on this machine`() {
        val servers = DeveloperEnvironments.createEnvironments()

        // 27 entries with 27 distinct hosts, so no two ids share a host.
        assertEquals(27, servers.size())
        assertEquals(27, (0 until servers.size()).map { servers.valueAt(it).host }.toSet().size)
        assertTrue(servers.get(ResourceIds.serverMock)!!.isLocalHost())
        // Exactly one entry is local, the one under ResourceIds.serverMock.
        assertEquals(1, (0 until servers.size()).count { servers.valueAt(it).isLocalHost() })
    }
}
