/*
 * Checks that the helper picks the second profile from the stored users, using the session's
 * profile and segment.
 */
package fr.lorveto.multiprofile

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The repository answers only getAllUsers and the session answers only getProfile and getSegment;
 * any other call throws.
 */
class MultiProfileUsersHelperTest {

    /**
     * Answers every call from the method name alone.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    @Test
    fun `the secondary profile is another user of another segment`() {
        val current = User("1", "Jean", null, ProfileType.PART)
        // "1" is the current user, "2" has the same PART segment, and only "3" is PRO.
        val users = listOf(current, User("2", "Marie", null, ProfileType.PART), User("3", "Jean Pro", null, ProfileType.PRO))
        val session = fake<SessionStore> { name ->
            when (name) {
                "getProfile" -> current
                "getSegment" -> ProfileType.PART
                else -> throw UnsupportedOperationException(name)
            }
        }
        val repository = fake<UserRepository> { name -> if (name == "getAllUsers") users else throw UnsupportedOperationException(name) }

        // The current user and the user of the same segment are skipped, which leaves "3".
        assertEquals("3", MultiProfileUsersHelper(repository, session).findSecondaryProfile()?.identifier)
    }
}
