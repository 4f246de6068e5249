/*
 * Drives the multi-profile settings view model over proxies of SessionStore and UserRepository.
 * The repository reads and changes one mutable user list, so deleting a user changes what the next
 * load sees. With Dispatchers.Unconfined each call has updated state by the time it returns. The
 * test loads, deletes, loads again and tries a second delete, checking the UI state and the
 * recorded deletions after each step.
 */
package fr.lorveto.multiprofile

import fr.lorveto.multiprofile.parameters.MultiProfileParametersInteractor
import fr.lorveto.multiprofile.parameters.MultiProfileParametersUiState
import fr.lorveto.multiprofile.parameters.MultiProfileParametersViewModel
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime

/**
 * The multi-profile settings screen: it shows the second profile enrolled on the device (name, last
 * connection), and deleting it removes that profile and leaves the screen with no second profile.
 */
@RunWith(RobolectricTestRunner::class)
class MultiProfileParametersViewModelTest {

    /**
     * The session's user; it must never be offered as the second profile.
     */
    private val current = User("1", "Jean Martin", null, ProfileType.PART)
    /**
     * A professional user with identifier "3" and a last connection, listed with the current user.
     */
    private val users = mutableListOf(current, User("3", "Martin SARL", LocalDateTime.of(2026, 11, 3, 9, 5), ProfileType.PRO))
    /**
     * Identifiers passed to deleteUser, in call order.
     */
    private val deleted = mutableListOf<String>()

    /**
     * Answers every call from the method name and its arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val session = fake<SessionStore> { name, _ ->
        when (name) {
            "getProfile" -> current
            "getSegment" -> ProfileType.PART
            else -> throw UnsupportedOperationException(name)
        }
    }
    /**
     * getAllUsers returns a copy, so a list handed out earlier does not change when deleteUser
     * removes entries from users.
     */
    private val repository = fake<UserRepository> { name, args ->
        when (name) {
            "getAllUsers" -> users.toList()
            "deleteUser" -> { deleted += args!![0] as String; users.removeAll { it.identifier == args[0] }; Unit }
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * Unconfined runs the view model's coroutines on the calling thread, so state can be read
     * right after each call.
     */
    private val viewModel = MultiProfileParametersViewModel(
        Dispatchers.Unconfined, DateFormatter(), MultiProfileParametersInteractor(repository, MultiProfileUsersHelper(repository, session))
    )

    @Test
    fun `the second profile is shown, and deleting it leaves none`() {
        viewModel.loadMultiProfileParameters()
        // The last connection is formatted as day/month/year, then "à", then hours "h" minutes.
        assertEquals(MultiProfileParametersUiState.OtherUserEnrolledMultiProfileParametersUiState("Martin SARL", "03/11/2026 à 09h05"),
            viewModel.state.value)

        viewModel.deleteSecondaryProfile()
        // Only identifier "3" was deleted.
        assertEquals(listOf("3"), deleted)
        assertEquals(MultiProfileParametersUiState.NoSecondaryProfile, viewModel.state.value)

        viewModel.loadMultiProfileParameters()
        // Reloading finds only the current user, so there is still no second profile.
        assertEquals(MultiProfileParametersUiState.NoSecondaryProfile, viewModel.state.value)
        viewModel.deleteSecondaryProfile()
        // With no second profile, deleting gives DeleteFailed and deleteUser is not called again.
        assertEquals("nothing left to delete", MultiProfileParametersUiState.DeleteFailed, viewModel.state.value)
        assertEquals(listOf("3"), deleted)
    }
}
