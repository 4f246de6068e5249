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
     * All delegate access is confined to this one thread, so the delegate is never touched
     * concurrently; callers still block on it for reads.
     */
    private val job = newSingleThreadContext("sessionRepository")

    private val scope = CoroutineScope(job)

    /**
     * A SessionException from the delegate becomes null inside the block, and the null is rethrown
     * as a new SessionException on the caller's thread.
     */
    override fun getStartedAt() = asynchronousGet({
        try {
            delegate.getStartedAt()
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override fun hasPin() = asynchronousGet({
        delegate.hasPin()
    }, false)

    override fun setCurrentSession(session: Session) {
        // Unlike the other setters, this one waits for the write to finish so a failure can be
        // reported to the caller.
        val latch = CountDownLatch(1)
        var success = false
        scope.launch {
            try {
                delegate.setCurrentSession(session)
                success = true
            } catch (exception: SessionException) {
            }
            // Counted down after the catch so the caller is released whether or not the delegate
            // threw a SessionException.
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
        // If retrieveMethod throws, the launched coroutine fails before countDown, so latch.await
        // never returns; callers that can throw SessionException wrap the delegate call and map it
        // to null.
        var result = defaultValue
        val latch = CountDownLatch(1)
        scope.launch {
            // The write happens on the repository thread; the latch's countDown/await pair makes
            // it visible to the caller reading result afterwards.
            result = retrieveMethod.invoke()
            latch.countDown()
        }
        // Calling any blocking getter from the repository thread itself would wait on a latch that
        // only this thread can release, and never return.
        latch.await()
        return result
    }

    override fun getAccount() = asynchronousGet({
        try {
            delegate.getAccount()
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override fun getExpiresAt() = asynchronousGet({
        try {
            delegate.getExpiresAt()
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override fun isExpired() = asynchronousGet({
        // Any exception here escapes the coroutine without counting down the latch; the null
        // default only triggers the throw when the block itself yields null.
        delegate.isExpired()
    }, null) ?: throw SessionException()

    /**
     * Fire-and-forget: returns before the logout runs, but later calls queue behind it on the same
     * thread, so they see its effect.
     */
    override fun logout() {
        scope.launch {
            delegate.logout()
        }
    }

    override fun getSegment() = asynchronousGet({
        delegate.getSegment()
    }, null) ?: throw SessionException()

    override fun clearSession() {
        // Runs on the caller's thread, outside the single-thread confinement used everywhere else.
        delegate.clearSession()
    }

    override fun isLoggedIn() = asynchronousGet({
        // Logged-in state is derived from the segment alone: true only for
        // ProfileType.BPF_E_PRIVATE.
        delegate.getSegment() == ProfileType.BPF_E_PRIVATE
    }, null) ?: throw SessionException()

    override fun getProfile() = asynchronousGet({
        try {
            delegate.getProfile()
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override fun hasSession() = asynchronousGet({
        delegate.hasSession()
    }, false)

    override fun isLocked() = asynchronousGet({
        delegate.getSegment().isPart
    }, null) ?: throw SessionException()

    override fun isPhoneVerified() = asynchronousGet({
        try {
            delegate.isPhoneVerified()
        } catch (exception: SessionException) {
            null
        }
    }, null) ?: throw SessionException()

    override fun isOnboarded() = asynchronousGet({
        delegate.isOnboarded()
    }, false)

    override fun isTermsAccepted() = asynchronousGet({
        delegate.isTermsAccepted()
    }, false)

    override fun isNotificationsEnabled() = asynchronousGet({
        delegate.isNotificationsEnabled()
    }, false)

    override fun getPinLength() = asynchronousGet({
        delegate.getPinLength()
    }, 0)

    override fun isBiometricEnabled() = asynchronousGet({
        delegate.getSegment() == ProfileType.PRO
    }, null) ?: throw SessionException()

    override fun getRefreshToken() = asynchronousGet({
        delegate.getRefreshToken()
    }, null)

    override fun setSavedWaitingVirtualCardNumContract(contract: String?) {
        scope.launch {
            delegate.setSavedWaitingVirtualCardNumContract(contract)
        }
    }

    override fun getUserId() = asynchronousGet({
        delegate.getUserId()
    }, null)

    override fun setLaunchedFromDeeplink(launchedFromDeeplink: Boolean) {
        scope.launch {
            delegate.setLaunchedFromDeeplink(launchedFromDeeplink)
        }
    }

    override fun clearIsRpimAlive() {
        scope.launch {
            delegate.clearIsRpimAlive()
        }
    }

    override fun setIsEnrolBoostHasBeenShown(shown: Boolean) {
        scope.launch {
            delegate.setIsEnrolBoostHasBeenShown(shown)
        }
    }

    override fun setIdTMX(idTMX: String?) {
        scope.launch {
            delegate.setIdTMX(idTMX)
        }
    }

    override fun isActive() = asynchronousGet({
        // A null result maps to false rather than throwing, unlike the other nullable getters.
        delegate.isActive()
    }, null) ?: false

    override fun setShowAf90PerformedThroughKeyPassToast(show: Boolean) {
        scope.launch {
            delegate.setShowAf90PerformedThroughKeyPassToast(show)
        }
    }

    override fun setIsNavigationFromDeeplink(navigationFromDeeplink: Boolean) {
        scope.launch {
            delegate.setIsNavigationFromDeeplink(navigationFromDeeplink)
        }
    }

    override fun getLoginDate() = asynchronousGet({
        delegate.getLoginDate()
    }, null)

    override fun setUnreadMessagesCount(count: Int) {
        scope.launch {
            delegate.setUnreadMessagesCount(count)
        }
    }

    override fun getCountryCode() = asynchronousGet({
        delegate.getCountryCode()
    }, null)

    override fun setCurrentUser(currentUser: User) {
        scope.launch {
            delegate.setCurrentUser(currentUser)
        }
    }

    override fun setDateServer(dateServer: Date?) {
        scope.launch {
            delegate.setDateServer(dateServer)
        }
    }

    override fun getEmail() = asynchronousGet({
        delegate.getEmail()
    }, null)

    override fun setMasterbotConversationId(conversationId: String) {
        scope.launch {
            delegate.setMasterbotConversationId(conversationId)
        }
    }
}
