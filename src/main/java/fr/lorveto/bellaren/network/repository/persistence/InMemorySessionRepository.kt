/*
 * Wraps another SessionStore and sends every call to it through one dedicated thread, so the
 * delegate is only touched from that thread and calls run in the order they were submitted. Reads
 * go through asynchronousGet, which queues the read and blocks the caller until it returns, while
 * most writes are queued without waiting. Because the thread runs one block at a time, a read
 * issued after a write sees that write. Several reads turn a SessionException or null result into
 * a new SessionException on the caller's thread.
 */
package fr.lorveto.bellaren.network.repository.persistence

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

/**
 * Decorates a [SessionStore] so that every access to it runs on one dedicated thread.
 */
class InMemorySessionRepositoryDecorator(sessionRepositoryImpl: SessionStore) : SessionStore {

    private val delegate: SessionStore = sessionRepositoryImpl

    /**
     * A single-thread dispatcher: blocks launched on it run one after another in launch order,
     * which keeps the delegate's reads and writes ordered.
     */
    private val job = newSingleThreadContext("sessionRepository")

    private val scope = CoroutineScope(job)

    /**
     * The delegate's SessionException is caught on the worker thread and turned into null, because
     * an exception thrown inside launch would not reach the waiting caller; the elvis then throws
     * a fresh SessionException here. account, expiresAt, profile and isPhoneVerified use the same
     * pattern.
     */
    override val startedAt get() = asynchronousGet({
        try {
            delegate.startedAt
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override fun hasPin() = asynchronousGet({
        delegate.hasPin()
    }, false)

    override fun isRemembered() = asynchronousGet({
        delegate.isRemembered()
    }, false)

    override fun setStatus(session: Session) {
        // Unlike the other writes, setStatus waits for the delegate so that a failure can be
        // reported to the caller.
        val latch = CountDownLatch(1)
        var success = false
        scope.launch {
            try {
                delegate.setStatus(session)
                success = true
            } catch (exception: SessionException) {
            }
            // Counted down outside the try, so the caller is released whether or not the delegate
            // threw.
            latch.countDown()
        }
        latch.await()
        if (!success) {
            throw SessionException()
        }
    }

    /**
     * Runs [retrieveMethod] on the repository thread and blocks the caller until it has returned.
     */
    fun <TYPE> asynchronousGet(retrieveMethod: () -> TYPE, defaultValue: TYPE): TYPE {
        // Seeded with defaultValue only because a var needs a starting value; the block overwrites
        // it before counting down, and await makes that write visible to the caller.
        var result = defaultValue
        val latch = CountDownLatch(1)
        scope.launch {
            result = retrieveMethod.invoke()
            latch.countDown()
        }
        // Must not be called from code already running on the repository thread, since the queued
        // block could not start while that thread waits here.
        latch.await()
        return result
    }

    override val account get() = asynchronousGet({
        try {
            delegate.account
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override val expiresAt get() = asynchronousGet({
        try {
            delegate.expiresAt
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override val isExpired get() = asynchronousGet({
        delegate.isExpired
    }, null) ?: throw SessionException()

    override fun logout() {
        // Returns before the delegate has logged out, but any later read is queued behind this
        // block and so observes its effect.
        scope.launch {
            delegate.logout()
        }
    }

    override val segment get() = asynchronousGet({
        delegate.segment
    }, null) ?: throw SessionException()

    override fun clear() {
        // Queued on the repository thread, behind any writes already launched.
        scope.launch {
            delegate.clear()
        }
    }

    override val isLoggedIn get() = asynchronousGet({
        // True only when the delegate's segment equals BPF_E_PRIVATE; any other segment gives
        // false.
        delegate.segment == ProfileType.BPF_E_PRIVATE
    }, null) ?: throw SessionException()

    override var profile: User
        get() = asynchronousGet({
            try {
                delegate.profile
            } catch (exception: SessionException) {
                null
            }
        }, null) ?: throw SessionException()
        set(currentUser) {
            // The setter returns at once, and the assignment reaches the delegate when the worker
            // thread gets to it.
            scope.launch {
                delegate.profile = currentUser
            }
        }

    override fun isDemo() = asynchronousGet({
        delegate.isDemo()
    }, false)

    override val isLocked get() = asynchronousGet({
        // Locked state is derived from the segment's isPart() rather than read from a flag of its
        // own.
        delegate.segment.isPart()
    }, null) ?: throw SessionException()

    override val isPhoneVerified get() = asynchronousGet({
        try {
            delegate.isPhoneVerified
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override val isOnboarded get() = asynchronousGet({
        delegate.isOnboarded
    }, false)

    override val isTermsAccepted get() = asynchronousGet({
        delegate.isTermsAccepted
    }, false)

    override val isNotificationsEnabled get() = asynchronousGet({
        delegate.isNotificationsEnabled
    }, false)

    override val pinLength get() = asynchronousGet({
        delegate.pinLength
    }, 0)

    override var isBiometricEnabled: Boolean
        get() = asynchronousGet({
            delegate.isBiometricEnabled
        }, null) ?: throw SessionException()
        set(enabled) {
            scope.launch {
                delegate.isBiometricEnabled = enabled
            }
        }

    /**
     * Nullable reads such as this one pass the delegate's value through unchanged, null included.
     */
    override val refreshToken get() = asynchronousGet({
        delegate.refreshToken
    }, null)

    override fun setRefreshToken(refreshToken: String?) {
        scope.launch {
            delegate.setRefreshToken(refreshToken)
        }
    }

    override val userId get() = asynchronousGet({
        delegate.userId
    }, null)

    override fun setRemembered(remembered: Boolean) {
        scope.launch {
            delegate.setRemembered(remembered)
        }
    }

    override fun refresh() {
        scope.launch {
            delegate.refresh()
        }
    }

    override fun setVerified(verified: Boolean) {
        scope.launch {
            delegate.setVerified(verified)
        }
    }

    override fun setEmail(email: String?) {
        scope.launch {
            delegate.setEmail(email)
        }
    }

    override val isActive get() = asynchronousGet({
        // Unlike the other reads with a null default, a null here becomes false rather than an
        // exception.
        delegate.isActive
    }, null) ?: false

    override fun setActive(isActive: Boolean) {
        scope.launch {
            delegate.setActive(isActive)
        }
    }

    override fun setNotificationsEnabled(status: Boolean) {
        scope.launch {
            delegate.setNotificationsEnabled(status)
        }
    }

    override val loginDate get() = asynchronousGet({
        delegate.loginDate
    }, null)

    override fun setAttempts(pinLength: Int) {
        scope.launch {
            delegate.setAttempts(pinLength)
        }
    }

    override val countryCode get() = asynchronousGet({
        delegate.countryCode
    }, null)

    override fun setLoginDate(loginDate: Date?) {
        scope.launch {
            delegate.setLoginDate(loginDate)
        }
    }

    override val email get() = asynchronousGet({
        delegate.email
    }, null)

    override fun setUserIdValue(userId: String?) {
        scope.launch {
            delegate.setUserIdValue(userId)
        }
    }
}
