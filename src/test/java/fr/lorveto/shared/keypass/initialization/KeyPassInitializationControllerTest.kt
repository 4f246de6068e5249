/*
 * Tests KeyPassInitializationController.onCompleted with a KeyPassFacade whose repository reads
 * its KeyPassData through a lambda, so a test can make that read throw. When the data is available
 * the listener gets onSuccess, and fillBundle then exposes the telematic id. When the read throws,
 * the listener gets onError with that exception's message. The runner is Robolectric because the
 * test builds an android.os.Bundle.
 */
package fr.lorveto.shared.keypass.initialization

import android.os.Bundle
import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.keypass.KeyPassConfig
import fr.lorveto.shared.keypass.KeyPassErrorParser
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyPassInitializationControllerTest {

    /**
     * This proxy answers from the method name alone; arguments are ignored.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun facade(stored: () -> KeyPassData): KeyPassFacade {
        val interactor = KeyPassInteractor(
            object : KeypassRepository {
                override fun save(keyPassData: KeyPassData) = Unit
                // stored is evaluated on each getData call, so the failing facade throws on every
                // read.
                override fun getData() = stored()
            },
            proxy<UserCredentialsRepository> { throw UnsupportedOperationException(it) },
            sessionOf(ProfileType.PART),
            proxy<UserRepository> { throw UnsupportedOperationException(it) },
        )
        val factory = untouched(DataSourceFactory::class.java).apply { server = Server("prod", "keypass.example") }
        return KeyPassFacade(
            KeyPassConfig(untouched(fr.lorveto.shared.android.helper.CookieHeaderBuilder::class.java)),
            interactor, factory,
            untouched(fr.lorveto.shared.android.managers.DeviceInfoManager::class.java),
            untouched(fr.lorveto.shared.android.analytics.AnalyticsTracker2::class.java),
            proxy<ErrorReporter> { null },
            untouched(fr.lorveto.shared.featureflipper.FeatureFlipper::class.java),
            untouched(fr.lorveto.bellaren.EndPointResolver::class.java),
            sessionOf(ProfileType.PART),
            KeyPassErrorParser(),
        )
    }

    private val events = mutableListOf<String>()
    /**
     * Listener calls are recorded as strings in the order they arrive.
     */
    private val listener = object : KeypassInitializationListener {
        override fun onError(throwable: Throwable) { events += "error: ${throwable.message}" }
        override fun onSuccess() { events += "success" }
    }

    @Test
    fun `the key pass is ready for its screens when success is reported, and a failed refresh reports the error`() {
        val ready = facade { KeyPassData("push", telematicId = "tele", userName = "Dupont") }
        // onCompleted with readable data reports success exactly once.
        KeyPassInitializationController(listener, ready).onCompleted()
        assertEquals(listOf("success"), events)
        // fillBundle puts the stored telematicId under the key ID_TELEMATIQUE.
        assertEquals("tele", ready.fillBundle(Bundle()).getString("ID_TELEMATIQUE"))

        events.clear()
        // When getData throws, the exception's message reaches onError and no success is recorded.
        KeyPassInitializationController(listener, facade { throw IllegalStateException("no key pass data") }).onCompleted()
        assertEquals(listOf("error: no key pass data"), events)
    }
}
