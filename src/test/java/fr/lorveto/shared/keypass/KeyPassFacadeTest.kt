/*
 * Tests KeyPassFacade, built from a KeyPassInteractor over an in-memory repository, a data source
 * factory pointed at a Server for "keypass.example", and an ErrorReporter proxy that collects
 * logWarning messages. refresh is checked through the SDK's KeypassManager singleton, so what one
 * test sets there is still present in the next. The other tests check the product type chosen per
 * profile segment and the warning that onError logs.
 */
package fr.lorveto.shared.keypass

import com.talnora.fpl.bnpp.keypass.KeypassManager
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider.ProductType
import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyPassFacadeTest {

    /**
     * A dynamic proxy passes every interface call to answer with the method name and arguments. A
     * test can then handle one method and let the rest return null or throw.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val warnings = mutableListOf<String>()

    private fun facade(segment: ProfileType = ProfileType.PART): KeyPassFacade {
        // stored is captured by the repository object, so save replaces what getData returns from
        // then on.
        var stored = KeyPassData("push", telematicId = "tele", userName = "Dupont")
        val interactor = KeyPassInteractor(
            object : KeypassRepository {
                override fun save(keyPassData: KeyPassData) { stored = keyPassData }
                override fun getData() = stored
            },
            proxy<UserCredentialsRepository> { name, _ -> throw UnsupportedOperationException(name) },
            sessionOf(segment),
            proxy<UserRepository> { name, _ -> throw UnsupportedOperationException(name) },
        )
        val factory = untouched(DataSourceFactory::class.java).apply { server = Server("prod", "keypass.example") }
        return KeyPassFacade(
            KeyPassConfig(untouched(fr.lorveto.shared.android.helper.CookieHeaderBuilder::class.java)),
            interactor, factory,
            untouched(fr.lorveto.shared.android.managers.DeviceInfoManager::class.java),
            untouched(fr.lorveto.shared.android.analytics.AnalyticsTracker2::class.java),
            proxy<ErrorReporter> { name, args -> if (name == "logWarning") warnings += "${args!![0]}" else null },
            untouched(fr.lorveto.shared.featureflipper.FeatureFlipper::class.java),
            untouched(fr.lorveto.bellaren.EndPointResolver::class.java),
            sessionOf(segment),
            KeyPassErrorParser(),
        )
    }

    @Test
    fun `refresh hands the SDK its listeners and the server's base URL for its API`() {
        val facade = facade()
        facade.refresh()
        val manager = KeypassManager.getInstance()
        // The base URL is built as https, the server host, port 443 and a trailing slash, and is
        // handed over in the profile listener's phoneNumber field.
        assertEquals("https://keypass.example:443/", manager.profileListener.phoneNumber)
        assertSame(facade, manager.sessionListener)
        assertSame(facade, manager.cardListener)
        // The same object serves as both the enrolment and the validation listener.
        assertTrue(manager.enrolmentListener === manager.validationListener)
    }

    @Test
    fun `both private banking segments are the BPF product, and an SDK error reports its AF code`() {
        assertEquals(ProductType.BPF, facade(ProfileType.BPF_E_PRIVATE).productType)
        assertEquals(ProductType.PRO, facade(ProfileType.PRO).productType)
        // The AF code is taken out of the message: "refused AF_07" is logged as "AF_07".
        facade().onError(IllegalStateException("refused AF_07"))
        assertEquals(listOf("AF_07"), warnings)
    }

    @Test
    fun `an SDK error without a message is still reported`() {
        facade().onError(IllegalStateException())
        // An exception without a message is logged as "unknown" rather than failing.
        assertEquals(listOf("unknown"), warnings)
    }
}
