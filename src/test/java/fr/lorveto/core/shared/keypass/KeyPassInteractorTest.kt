/*
 * Drives the key pass interactor with an in-memory key pass store, fixed credentials, a session
 * that only answers getProfile, and a list of users. The store throws when nothing is saved and
 * records every save, so tests can see both the data and how many writes each call made. The tests
 * set stored, profile and users directly between calls to steer which labels the interactor picks.
 */
package fr.lorveto.core.shared.keypass

import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.core.shared.keypass.repository.KeypassRepositoryException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class KeyPassInteractorTest {

    private var stored: KeyPassData? = null
    private val saves = mutableListOf<KeyPassData>()
    private var profile: User? = null
    private val users = mutableListOf<User>()

    /**
     * A dynamic proxy that answers only getProfile, returning the held profile or throwing
     * SessionException when none is set. Any other method throws UnsupportedOperationException.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, method, _ ->
        if (method.name == "getProfile") profile ?: throw SessionStore.SessionException() else throw UnsupportedOperationException(method.name)
    } as SessionStore

    private val interactor = KeyPassInteractor(
        object : KeypassRepository {
            override fun save(keyPassData: KeyPassData) { stored = keyPassData; saves += keyPassData }
            // With nothing stored, reading throws KeypassRepositoryException, which is the
            // first-use case.
            override fun getData() = stored ?: throw KeypassRepositoryException()
        },
        object : UserCredentialsRepository {
            override fun getLogin() = "push-token"
            override fun setLogin(token: String) {}
            override fun getDeviceId() = "device"
            override fun clearCredentials() {}
        },
        session,
        object : UserRepository {
            // first throws NoSuchElementException when no user has the identifier.
            override fun findUser(identifier: String) = users.first { it.identifier == identifier }
            override fun saveUser(user: User) { users += user }
            override fun deleteUser(identifier: String) { users.removeAll { it.identifier == identifier } }
            override fun getAllUsers() = users.toList()
            override fun clearUsers() = users.clear()
        },
    )

    private fun user(id: String, name: String, easy: Boolean = false) =
        User(id, name, null, ProfileType.PART, flags = mapOf("keypassEasyReenrollment" to easy))

    @Test
    fun `first use stores data made from the push token`() {
        // The store starts empty, so the data is made from getLogin's value and written back in a
        // single save.
        assertEquals(KeyPassData("push-token"), interactor.getKeyPassData())
        assertEquals(listOf(KeyPassData("push-token")), saves)
    }

    @Test
    fun `the data takes the labels of the connected user, or of the only user on the device`() {
        stored = KeyPassData("t", telematicId = "old", userName = "Old", isUserEnrolled = true)
        profile = user("42", "Jean", easy = true)
        // The profile's id and name replace the stored ones, and the stored enrolment is not kept.
        // The last value follows Jean's easy flag, which is true.
        assertEquals(KeyPassData("t", "42", "Jean", false, true), interactor.getKeyPassDataForUser())

        profile = null
        stored = KeyPassData("t")
        users += user("7", "Anne")
        // Without a profile the session throws. A single user on the device supplies the labels,
        // but with two users no labels are added.
        assertEquals(KeyPassData("t", "7", "Anne", false, false), interactor.getKeyPassDataForUser())
        users += user("8", "Paul")
        assertEquals(KeyPassData("t"), interactor.getKeyPassDataForUser())
    }

    @Test
    fun `enrolling saves once and unenrolling forgets the identity`() {
        profile = user("42", "Jean")
        stored = KeyPassData("t", "42", "Jean")

        interactor.setEnrolled(true)
        interactor.setEnrolled(true)
        // Enrolling a second time, when the state is already true, writes nothing more.
        assertEquals(1, saves.size)

        val result = interactor.setEnrolled(false)
        // Unenrolling returns the data with its identity, but stores it with telematicId and
        // userName cleared.
        assertEquals(KeyPassData("t", "42", "Jean", false), result)
        assertEquals(KeyPassData("t", null, null, false), stored)
    }
}
