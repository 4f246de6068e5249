/*
 * Tests core pieces: a Session whose state follows a set of SessionRule objects,
 * TimedUIAppSessionManager whose session ends on a timer driven by the main looper, the
 * CBCoreLogger writer pipeline, and DecimalFormatter. The session and manager tests register
 * listeners that record or count callbacks, then change rule results or call start, refresh and
 * removeListener. The timed tests move the main looper's clock forward with idleFor, so expiry can
 * be traced in milliseconds.
 */
package com.melretix.core

import android.os.Looper
import com.melretix.core.log.data.LogLevel
import com.melretix.core.log.data.LogMessage
import com.melretix.core.log.logger.impl.CBCoreLogger
import com.melretix.core.log.writer.LogWriter
import com.melretix.core.session.servicesession.Session
import com.melretix.core.session.servicesession.SessionRule
import com.melretix.core.session.uisession.AppSessionManager
import com.melretix.core.session.uisession.TimedUIAppSessionManager
import com.melretix.formatter.DecimalFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executor

/** The SDK core: service sessions ruled by their endpoints, the timed UI session, the loggers. */
@RunWith(RobolectricTestRunner::class)
class CoreSessionsTest {

    /**
     * A rule whose result the test flips through ok; target is the name that notifyChange is
     * matched against.
     */
    private class Rule(override val target: String, var ok: Boolean) : SessionRule {
        override fun validate() = ok
    }

    @Test
    fun sessionIsActiveOnlyWhileEveryRulePasses() {
        val quotes = Rule("quotes", true)
        val news = Rule("news", false)
        // This executor runs each task on the calling thread, so every state change has finished
        // before the next line runs.
        val session = Session("md", mutableListOf(quotes, news), Executor { it.run() })
        val changes = mutableListOf<Session.SessionState>()
        session.addListener(object : Session.SessionStateListener {
            override fun onSessionStateChange(sessionName: String, oldState: Session.SessionState, newState: Session.SessionState) {
                changes += newState
            }
        })
        // "news" fails at this point, so the first state reported to the listener is INACTIVE.
        session.initialise()
        assertEquals(Session.SessionState.INACTIVE, session.sessionState)
        news.ok = true
        // After "news" passes, notifying its target makes the session check its rules again and
        // turn ACTIVE.
        session.notifyChange("news")
        // "unknown" matches no rule's target, so it must add no change; the recorded list stays at
        // exactly two states.
        session.notifyChange("unknown")
        assertTrue(session.isActive())
        assertEquals(listOf(Session.SessionState.INACTIVE, Session.SessionState.ACTIVE), changes)
    }

    @Test
    fun timedSessionEndsAfterItsExpiryUnlessRefreshed() {
        // The expiry is 1000 ms. Trace: the session starts at 0, and the refresh at 800 pushes the
        // end to 1800, so it is still running at 1600 and has ended exactly once by 1900.
        val manager = TimedUIAppSessionManager(1000)
        var ended = 0
        manager.addListener(object : AppSessionManager.AppSessionListener {
            override fun onSessionStart() {}
            override fun onSessionEnd() { ended++ }
        })
        manager.startSession()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Without this refresh, the session would end at 1000, during the second idleFor.
        manager.refresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertTrue(manager.sessionStarted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(manager.sessionStarted)
        assertEquals(1, ended)
    }

    @Test
    fun aListenerLeavingInItsStartCallbackDoesNotSkipTheNextOne() {
        val manager = TimedUIAppSessionManager(1000)
        var started = 0
        manager.addListener(object : AppSessionManager.AppSessionListener {
            // This listener removes itself while the manager is notifying its listeners.
            override fun onSessionStart() { manager.removeListener(this) }
            override fun onSessionEnd() {}
        })
        manager.addListener(object : AppSessionManager.AppSessionListener {
            override fun onSessionStart() { started++ }
            override fun onSessionEnd() {}
        })
        manager.startSession()
        // The second listener must still get onSessionStart exactly once, even though the list
        // changed while it was being walked.
        assertEquals(1, started)
    }

    @Test
    fun coreLoggerPrefixesTagsAndStopsWhenDisabled() {
        val logged = mutableListOf<LogMessage>()
        val logger = CBCoreLogger()
        logger.addWriter(object : LogWriter { override fun write(data: LogMessage) { logged += data } })
        logger.w("Net", "slow")
        // Turning the logger off takes effect at once, so the error message logged next never
        // reaches the writer.
        logger.enabled = false
        logger.e("Net", "lost")
        assertEquals(1, logged.size)
        // The logger adds "CBCore-" in front of the caller's tag, and w maps to the WARNING level.
        assertEquals("CBCore-Net", logged[0].tag)
        assertEquals(LogLevel.WARNING, logged[0].logLevel)
    }

    @Test
    fun decimalFormatterKeepsOneFractionDigit() {
        // 1234.56 keeps one fraction digit, rounded up to 6, with a dot between the thousands and
        // a comma before the fraction.
        assertEquals("1.234,6", DecimalFormatter.format(1234.56f))
    }
}
