/*
 * Builds ProfileViewModel on Dispatchers.Unconfined over ProfileVousInteractor. The interactor
 * reads the session, a FeatureFlipper with default flags, and the stored users through
 * MultiProfileUsersHelper. Each test sets the session status, the flags and the stored users
 * before open, then reads userState and the entries right away with no waiting. Entries are
 * compared as resolved resource texts.
 */
package fr.lorveto.profile.vous.infrastructure

import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.multiprofile.MultiProfileUsersHelper
import fr.lorveto.profile.vous.interactor.ProfileVousInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime

/** The "Vous" profile page: the user's header (name, identifier, last login) and the entries the user can open. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Expected in the header as 'le 14/12/2026 à 18h05'; the header is expected to show the
     * customName Camille, not the full name.
     */
    private val user = User("0123456789", "CAMILLE MARTIN", LocalDateTime.of(2026, 12, 14, 18, 5), ProfileType.PART,
        customName = "Camille", unencryptedIdentifier = "0123456789")
    /**
     * The same session object serves the interactor, the flipper and the users helper, so a status
     * set here is seen by all three.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply { profile = user }
    /**
     * Flags come from setFeatureState alone; the source returns defaults for integers and false
     * for booleans.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    /**
     * Read on each getAllUsers call, so a test changes it before open to add a second profile.
     */
    private var storedUsers = listOf(user)

    private fun open() = ProfileViewModel(Dispatchers.Unconfined,
        ProfileVousInteractor(flipper, session, MultiProfileUsersHelper(object : UserRepository by untouched(UserRepository::class.java) {
            // Only getAllUsers is given; every other UserRepository member is delegated to
            // untouched.
            override fun getAllUsers() = storedUsers
        }, session)), ProfileEntryMapper(), DateFormatter(), resources)

    /**
     * Each entry becomes 'title / description', or the title alone when the description is null,
     * so the list can be compared as text.
     */
    private fun ProfileViewModel.entries() = (uiState.value as ProfileUiState.ProfileListUiState).entries
        .map { resources.getString(it.title) + (it.description?.let { d -> " / " + resources.getString(d) } ?: "") }

    @Test
    fun `the page shows the user's name, identifier and last login, and the settings, documents and sponsorship entries`() {
        session.setStatus(Session(user, level = SecurityLevel.PASSWORD))
        val profile = open()

        // With the PASSWORD level and one stored user, both trailing flags are expected false.
        assertEquals(UserDisplayModel("Dernière connexion le 14/12/2026 à 18h05", "Camille", "0123456789", null, false, false),
            profile.userState.value)
        assertEquals(listOf("Paramètres / Sécurité, notifications et préférences", "Mes documents", "Parrainage"), profile.entries())
    }

    @Test
    fun `requests show with their feature, and a second profile or a login without password change the header`() {
        // GEDEO set to 1 adds Mes demandes between Mes documents and Parrainage.
        flipper.setFeatureState(FeatureFlag.GEDEO, 1)
        storedUsers = listOf(user, User("9876543210", "CAMILLE MARTIN PRO", null, ProfileType.PRO))
        session.setStatus(Session(user, level = SecurityLevel.FINGERPRINT))
        val profile = open()

        assertEquals(listOf("Paramètres / Sécurité, notifications et préférences", "Mes documents", "Mes demandes", "Parrainage"),
            profile.entries())
        // Two stored users make isMultiProfile true, and the FINGERPRINT level is expected to set
        // shouldHideUserId.
        assertEquals(listOf(true, true), profile.userState.value!!.run { listOf(isMultiProfile, shouldHideUserId) })
    }
}
