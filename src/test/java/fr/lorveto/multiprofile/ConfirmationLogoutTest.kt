/*
 * Builds the confirmation logout chain, from controller to interactor to LogoutInteractor, over
 * real session, unread-count and date-range stores, with objects that record each step in events.
 * The bank step records itself and, when the bank is unreachable, throws a network exception. Both
 * tests expect the same order of steps and the same cleared local state, so that exception must
 * not stop the reset or the navigation.
 */
package fr.lorveto.multiprofile

import fr.lorveto.aggregation.repository.Resettable
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.core.repository.ReloadRepository
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutController
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutInteractor
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutPresenter
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutView
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.rop.repository.ClockedCache
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.untouched
import fr.lorveto.unreadmessage.interactor.UnreadMessageCountSession
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock

/**
 * The logout that the multi-profile confirmation asks for after a second profile was added: the bank session is closed,
 * the local session data cleared, and the user sent back to the login, even when the bank cannot be reached.
 */
class ConfirmationLogoutTest {

    /**
     * Records each step in the order it happens.
     */
    private val events = mutableListOf<String>()
    /**
     * Holds a profile before logout; afterwards reading profile must throw.
     */
    private val session = SessionRepository(Clock.systemUTC()).apply { profile = User("0123456789", "M. Martin", null, ProfileType.PART) }
    /**
     * Starts at 3 and must be null after logout.
     */
    private val unread = UnreadMessageCountSession().apply { unreadMessageCount = 3 }
    /**
     * Holds one entry and must be empty after logout.
     */
    private val dateRanges = ClockedCache(Clock.systemUTC()).apply { entries["range"] = "12/2026" }

    /**
     * Builds the full chain with the chosen bank behaviour and calls logout once.
     */
    private fun logout(bankReachable: Boolean) {
        ConfirmationLogoutController(
            ConfirmationLogoutInteractor(
                LogoutInteractor(
                    UnreadMessageInteractor(untouched(OfflineTokenProvider::class.java), session, unread),
                    session,
                    object : ReloadRepository {
                        // Records the call before it can throw, so the step appears in events in
                        // both cases.
                        override fun reload() {
                            events += "bank logout"
                            if (!bankReachable) throw SimpleNetworkException(RuntimeException("offline"))
                        }
                    },
                    object : Resettable { override fun reset() { events += "aggregation reset" } },
                    dateRanges
                ),
                ConfirmationLogoutPresenter(object : ConfirmationLogoutView {
                    // Records the navigation to the login screen.
                    override fun navigateToLogin() { events += "login" }
                })
            )
        ).logout()
    }

    /**
     * runCatching turns the throwing profile getter into a failure that can be asserted.
     */
    private fun assertLocalDataCleared() {
        assertTrue(runCatching { session.profile }.isFailure)
        assertNull(unread.unreadMessageCount)
        assertTrue(dateRanges.entries.isEmpty())
    }

    @Test
    fun `the bank session is closed, local data cleared and the login shown`() {
        logout(bankReachable = true)

        // The bank logout, the reset and the navigation happen in that order.
        assertEquals(listOf("bank logout", "aggregation reset", "login"), events)
        assertLocalDataCleared()
    }

    @Test
    fun `an unreachable bank still clears local data and shows the login`() {
        logout(bankReachable = false)

        // The same order as when the bank is reachable, even though reload threw.
        assertEquals(listOf("bank logout", "aggregation reset", "login"), events)
        assertLocalDataCleared()
    }
}
