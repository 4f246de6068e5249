/*
 * Checks the session store built as SessionRepository wrapped in
 * InMemorySessionRepositoryDecorator, with time driven by a hand-moved clock. Reading the profile
 * works until its lifetime runs out, after which it throws SessionException. Setting the profile
 * again for the same identifier keeps the account's token and merges flags, while a different
 * identifier leaves no token.
 */
package fr.lorveto.bellaren.network

import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/** The session store as the common module builds it: the in-memory session behind its one-thread decorator. */
class SessionRepositoryTest {

    /**
     * The instant is whatever now holds, so a test moves time by assigning now; the zone is fixed
     * at UTC and withZone returns the same clock.
     */
    private class MovingClock(var now: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?): Clock = this
        override fun instant(): Instant = now
    }

    private val clock = MovingClock(Instant.parse("2026-01-01T10:00:00Z"))
    private val store: SessionStore = InMemorySessionRepositoryDecorator(SessionRepository(clock))

    /**
     * Each user's flags hold one entry keyed by its own identifier, e.g. user("a") has {"a":
     * true}.
     */
    private fun user(id: String) = User(id, "name", null, ProfileType.PART, flags = mapOf(id to true))

    @Test
    fun profileLivesSevenMinutesAfterItIsSet() {
        store.profile = user("a")
        assertEquals("a", store.profile.identifier)

        // Eight minutes on is past the seven-minute life the test name gives, so reading the
        // profile must throw.
        clock.now = clock.now.plus(Duration.ofMinutes(8))
        assertTrue(runCatching { store.profile }.exceptionOrNull() is SessionStore.SessionException)
    }

    @Test
    fun tokensAreKeptForTheSameUserOnlyAndFlagsMerge() {
        store.profile = user("a")
        store.setStatus(store.account.copy(bnpToken = "token"))

        // Same identifier "a" with flags {"b": true}: the account keeps "token", and the flags
        // become the union {"a": true, "b": true}.
        store.profile = user("a").copy(flags = mapOf("b" to true))
        val same: Session = store.account
        assertEquals("token", same.bnpToken)
        assertEquals(mapOf("a" to true, "b" to true), same.user?.flags)

        store.profile = user("c")
        assertNull(store.account.bnpToken)
    }
}
