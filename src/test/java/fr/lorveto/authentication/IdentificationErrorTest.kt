/*
 * Calls verifyIdentificationError with one user and a login answer whose only varying field is the
 * status, and checks the error it returns: none for 0, a password problem that leaves access open
 * for 100, and blocked access for 213.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.entity.StrongAuthenticationStatus
import fr.lorveto.authentication.rpim.domain.RpimUserInformation
import fr.lorveto.authentication.rpim.login.interactor.IdentificationErrorDelegateInteractor
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** Which server statuses of a successful RPIM login stop the user, and whether they block access. */
class IdentificationErrorTest {

    private val user = User("0123456789", "M. Martin", null, ProfileType.PART)

    /**
     * Every field except the status is fixed, so only the status code can change the outcome; none
     * of the asserts reads the message text.
     */
    private fun check(status: Int) = IdentificationErrorDelegateInteractor().verifyIdentificationError(
        user,
        RpimUserInformation(
            status, "Mot de passe à changer", "0123456789", "M. Martin", LocalDateTime.of(2024, 1, 31, 10, 15),
            ProfileType.PART, false, "k1", "id2", false, false, StrongAuthenticationStatus.NO_NEED_FOR_STRONG_AUTHENTICATION
        )
    )

    @Test
    fun statusZeroIsNoError() {
        assertNull(check(0))
    }

    @Test
    fun status100FlagsThePasswordWithoutBlocking() {
        val error = check(100)!!
        assertEquals(listOf(true, false), listOf(error.problemWithPassword, error.blockAccess))
        // The error carries the status as its exception code, and the user it was checked for as
        // relatedUser.
        assertEquals(100, error.exception.code)
        assertEquals(user, error.relatedUser)
    }

    @Test
    fun status213BlocksAccess() {
        assertEquals(true, check(213)!!.blockAccess)
    }
}
