/*
 * Drives the pre-home user list presenter against an in-memory user list and a view that logs each
 * call as a short string, then compares the log. Tests may replace the saved users before calling
 * load, selectUser, showUserList or refresh, and the repository reads them at call time. JUnit
 * builds a new instance per test, so the log and the users start fresh each time.
 */
package fr.lorveto.android.common.authentication.prehome.userList

import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.untouched
import fr.lorveto.user.exception.UserException
import fr.lorveto.user.repository.UserRepository
import net.norvemex.mescomptes.profile.ProfileIconResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

/** The pre-home's saved users: the last one to log in is offered first, another is picked from the list. */
@RunWith(RobolectricTestRunner::class)
class PreHomeUserChoiceTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()

    /**
     * The id is also the unencrypted identifier, and the name the view receives is this id;
     * lastLogin must be an ISO local date-time.
     */
    private fun user(id: String, name: String, lastLogin: String, segment: ProfileType = ProfileType.PART) =
        User(id, name, null, segment, lastLoginDate = LocalDateTime.parse(lastLogin), unencryptedIdentifier = id)

    /**
     * The second user has the latest login of the three, so load selects it; it is also the only
     * professional one.
     */
    private var saved = listOf(
        user("1111111111", "M. Martin", "2026-12-01T08:00"),
        user("2222222222", "Mme Durand", "2026-12-15T18:30", ProfileType.PRO),
        user("3333333333", "M. Petit", "2026-11-20T12:00"),
    )

    /**
     * findUser throws UserException for an unknown identifier, which the last test expects to
     * surface as a blank name followed by an error.
     */
    private val repository = object : UserRepository by untouched(UserRepository::class.java) {
        override fun getAllUsers() = saved
        override fun findUser(identifier: String) = saved.find { it.identifier == identifier } ?: throw UserException()
    }

    private val view = object : UserListView {
        override fun showUserItems(model: MultiProfileListDisplayModel) {
            // A '*' marks the selected profile and ' (pro)' a professional one, and ' +add' ends
            // the line when another profile may be added.
            shown += model.profileList.joinToString(prefix = "list ", postfix = if (model.canAddProfile) " +add" else "") {
                (if (it.isSelected) "*" else "") + it.user.name + (if (it.isPro) " (pro)" else "")
            }
        }
        override fun showEmptyState() { shown += "empty" }
        override fun showUserName(name: String) { shown += "name '$name'" }
        override fun showSelectedUser(user: User) { shown += "selected ${user.authentName}" }
        override fun showError() { shown += "error" }
    }

    private val presenter = DefaultUserListPresenter(UserInteractor(repository), view,
        ProfileDisplayModelMapper(resources, ProfileIconResolver()), DateFormatter())

    @Test
    fun `the last user to log in is offered first, and a user picked from the list becomes the selected one`() {
        presenter.load()
        // The expected log shows the picked user's name and selection here, but the list only
        // after showUserList.
        presenter.selectUser("3333333333")
        presenter.showUserList()

        assertEquals(listOf("name '2222222222'", "selected Mme Durand", "list M. Martin, *Mme Durand (pro), M. Petit +add",
            "name '3333333333'", "selected M. Petit", "list M. Martin, Mme Durand (pro), *M. Petit +add"), shown)
    }

    @Test
    fun `refreshing after a pick goes back to the last user to log in`() {
        presenter.load()
        presenter.selectUser("1111111111")
        // Cleared so that only the output of refresh is compared.
        shown.clear()
        presenter.refresh()

        assertEquals(listOf("name '2222222222'", "selected Mme Durand", "list M. Martin, *Mme Durand (pro), M. Petit +add"), shown)
    }

    @Test
    fun `six saved users leave no room to add a profile`() {
        // Ids run from ten 1s to ten 6s with logins on successive days, so user 6 is the latest
        // and starred, and the list is expected without ' +add'.
        saved = (1..6).map { user("$it".repeat(10), "User $it", "2026-12-0${it}T09:00") }
        presenter.load()

        assertEquals("list User 1, User 2, User 3, User 4, User 5, *User 6", shown.last())
    }

    @Test
    fun `with no saved user the pre-home shows the login with a blank name and no profile list`() {
        saved = emptyList()
        presenter.load()

        assertEquals(listOf("name ''", "error", "empty"), shown)
    }

    @Test
    fun `a user no longer saved cannot be picked`() {
        presenter.load()
        shown.clear()
        presenter.selectUser("9999999999")

        assertEquals(listOf("name ''", "error"), shown)
    }
}
