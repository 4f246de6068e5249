/*
 * Checks IdleSessionTimer on the main looper, whose clock Robolectric advances only when the test
 * idles it.
 */
package fr.lorveto.android.common

import android.os.Handler
import android.os.Looper
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import java.time.Duration as JavaDuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Duration

@RunWith(RobolectricTestRunner::class)
class IdleSessionTimerTest {

    private val rememberedCalls = mutableListOf<Boolean>()

    /**
     * Session proxy: the start value is five minutes, each setRemembered argument is recorded, and
     * any other call throws. The timer may therefore use only these two methods.
     */
    private val session = Proxy.newProxyInstance(
        SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getStartedAt" -> Duration.ofMinutes(5)
            "setRemembered" -> { rememberedCalls += args[0] as Boolean; null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as SessionStore

    /**
     * A fresh timer, session proxy and recorded list are created for each test, because JUnit
     * builds a new instance per test method.
     */
    private val timer = IdleSessionTimer(session, Handler(Looper.getMainLooper()))

    @Test
    fun `the session is forgotten once the idle time has passed`() {
        timer.reset()
        // Four of the five minutes pass with no call. The fifth brings exactly one
        // setRemembered(false), so the timer fires once at five minutes and not before.
        shadowOf(Looper.getMainLooper()).idleFor(JavaDuration.ofMinutes(4))
        assertEquals(emptyList<Boolean>(), rememberedCalls)

        shadowOf(Looper.getMainLooper()).idleFor(JavaDuration.ofMinutes(1))
        assertEquals(listOf(false), rememberedCalls)
    }

    @Test
    fun `a flushed timer forgets nothing`() {
        timer.reset()
        // flush after reset must cancel the pending task: ten idle minutes, twice the delay, still
        // record nothing.
        timer.flush()
        shadowOf(Looper.getMainLooper()).idleFor(JavaDuration.ofMinutes(10))
        assertEquals(emptyList<Boolean>(), rememberedCalls)
    }
}
