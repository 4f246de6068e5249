/*
 * Exercises EnrolledPresenter2 over in-memory user storage, a session, a feature flipper and
 * device credentials. ProfileNotificationService writes what it would send to the bank into
 * `sentToBank`. The view records every callback as a string in `shown`, so each test compares the
 * whole sequence of screens, display models and errors. start() and stop() cover what the pre-home
 * shows for a saved user. logIn() with the user's own identifier and the device details covers
 * forgetting the profile, which touches the bank notification setting, the saved users and the
 * stored push token.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled

import com.google.android.gms.common.GoogleApiAvailability
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateInteractor
import fr.lorveto.android.common.ErrorMessageMapper
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeUserDisplayModel
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.profile.UserProfileInteractor
import fr.lorveto.core.repository.FileRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationConfiguration
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import fr.lorveto.user.exception.UserException
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** The pre-home of a saved (enrolled) user: what it offers the user, and forgetting the profile on this device. */
@RunWith(RobolectricTestRunner::class)
class EnrolledPreHomeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val sentToBank = mutableListOf<ProfileNotificationConfiguration>()
    /**
     * When true, deleteUser throws SimpleNetworkException before removing anything, so `saved`
     * stays unchanged.
     */
    private var deletionFails = false
    /**
     * Holds two users: a PART user with notifications on and weather chosen, and a PRO
     * representative. deleteUser removes entries from this list, and the assertions read it back.
     */
    private var saved = mutableListOf(
        User("0123456789", "M. Martin", null, ProfileType.PART, flags = mapOf("isNotificationEnabled" to true),
            offlineTokenConfiguration = OfflineTokenConfiguration(isWeatherActivated = true, isBalancePreviewActivated = false)),
        User("9876543210", "Mme Durand", null, ProfileType.PRO, isRepresentative = true))

    private val users = object : UserRepository by untouched(UserRepository::class.java) {
        // An unknown identifier throws UserException instead of returning null.
        override fun findUser(identifier: String) = saved.find { it.identifier == identifier } ?: throw UserException()
        override fun deleteUser(identifier: String) {
            if (deletionFails) throw SimpleNetworkException("unreachable")
            saved.removeAll { it.identifier == identifier }
        }
    }
    /**
     * A single session shared by the flipper, the notification service, the profile interactor and
     * the error mapper.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    /**
     * Integer flags get their defaults and boolean flags are false. WEATHER is then forced to
     * state 1, so it is on in every test.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.WEATHER, 1) }
    /**
     * Keeps the push token in memory. getLogin returns it and clearCredentials sets it to null,
     * which the forgetting test checks.
     */
    private val device = object : UserCredentialsRepository {
        var token: String? = "push-token"
        override fun getLogin() = token
        override fun setLogin(token: String?) { this.token = token }
        override fun getDeviceId() = "device-1"
        override fun clearCredentials() { token = null }
    }
    /**
     * Its repository appends each configuration it is asked to save to sentToBank.
     */
    private val notifications = ProfileNotificationService(
        object : ProfileNotificationRepository { override fun saveConfiguration(configuration: ProfileNotificationConfiguration) { sentToBank += configuration } },
        session, users, device, untouched(fr.lorveto.shared.repository.AccountRepository::class.java), { }, untouched(
            fr.lorveto.profile.core.profilenotification.ProfileNotificationDisabledRepository::class.java))

    private val view = object : EnrolledView {
        // Display models are compared through toString, so a mismatch shows up as a differing
        // string in the list.
        override fun showDisplayModel(displayModel: PreHomeUserDisplayModel) { shown += displayModel.toString() }
        override fun showProfileNotificationSuccess() { shown += "profile forgotten" }
        override fun showEnrolledScreen() { shown += "enrolled screen" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
    }

    /**
     * Builds a new presenter on each call. Two presenters for the same user share the repositories
     * and the view, but no presenter state.
     */
    private fun presenter(userId: String) = EnrolledPresenter2(view, userId, UserInteractor(users),
        UserProfileInteractor(session, users, untouched(FileRepository::class.java), notifications), notifications,
        ErrorMessageMapper(app, session), flipper, app.resources, DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)),
        untouched(NotificationGteaInvalidateInteractor::class.java))

    /**
     * Device details passed to logIn, with isChecked false.
     */
    private val deviceInfo = ProfileNotificationDisplayModel(androidId = "android-1", versionCode = "35", model = "Pixel", deviceType = "PHONE",
        versionApp = "9.1", appId = "app", isChecked = false)

    @Test
    fun `the pre-home offers the saved user's weather and quick payments, and a representative's profile is refused`() {
        // start() on the PART user records the enrolled screen, then that user's display model.
        // The following stop() adds nothing to shown. start() on the PRO representative adds only
        // the representative error message.
        presenter("0123456789").start()
        presenter("0123456789").stop()
        presenter("9876543210").start()

        assertEquals(listOf("enrolled screen",
            PreHomeUserDisplayModel("M. Martin", "0123456789", ProfileType.PART, true, true, false, true).toString(),
            "error ${app.getString(fr.lorveto.android.common.R.string.prehome_representative_message)}"), shown)
    }

    @Test
    fun `forgetting the profile turns its notifications off at the bank and removes it from the device`() {
        // One configuration reaches the bank with status false and the push token "push-token",
        // the user is removed from saved, and the device token ends up null. The token is
        // therefore read before the credentials are cleared.
        presenter("0123456789").logIn("0123456789", deviceInfo)

        assertEquals(listOf("profile forgotten"), shown)
        assertEquals(listOf("9876543210"), saved.map { it.identifier })
        assertEquals(listOf(Triple("0123456789", false, "push-token")), sentToBank.map { Triple(it.idCrypt, it.status, it.token) })
        assertEquals(null, device.token)
    }

    @Test
    fun `a profile the device could not remove stays, with an error`() {
        // The deletion fails, so exactly one entry reaches the view and it is an error. No success
        // is recorded and both users stay saved.
        deletionFails = true
        presenter("9876543210").logIn("9876543210", deviceInfo)

        assertEquals(1, shown.size)
        assertEquals(true, shown.single().startsWith("error "))
        assertEquals(listOf("0123456789", "9876543210"), saved.map { it.identifier })
    }
}
