/*
 * Runs the profile info presenter with a real profile interactor and display mapper, backed by a
 * reflective SessionStore proxy over the mutable `profile` field. Renaming, uploading and removing
 * a photo each go through the interactor. The interactor saves users into `saved`, writes or
 * deletes files through a fake that logs into `files`, and updates the session. The view records
 * each profile display as a name and avatar file name pair, or each error as "title / message".
 * Tests check these logs in order together with the final avatar in the session.
 */
package fr.lorveto.android.common.profile.info

import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.picasso.Picasso
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.profile.AvatarPlaceholderPresenter
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.android.common.profile.ProfileStatusView
import fr.lorveto.android.common.profile.ProfileUnderAgeView
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.displaymodel.ProfileTransferDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.profile.UserProfileInteractor
import fr.lorveto.core.repository.FileRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator
import fr.lorveto.profile.fingerprint.FingerprintWrapper
import fr.lorveto.profile.fingerprint.KeyguardWrapper
import fr.lorveto.shared.android.helper.ProfileResolver
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile's own name and photo: renaming the profile, setting a photo from the gallery or camera, and removing it. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoAndNameTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable so that a profile without an avatar records a null file name.
     */
    private val shown = mutableListOf<Any?>()
    private val saved = mutableListOf<User>()
    /**
     * Text log of file writes and deletions in call order.
     */
    private val files = mutableListOf<String>()
    /**
     * The session proxy reads and writes this field, so changes made by the presenter show in the
     * assertions.
     */
    private var profile = User("h4sh", "M. Jean Dupont", null, ProfileType.PART, avatar = File("old.jpg"), unencryptedIdentifier = "1234567890")
    /**
     * The proxy implements only four methods and throws for any other, so a code path needing more
     * of the session fails the test. setProfile returns null because a reflective proxy must
     * return null for a void method. getAccount builds a new PASSWORD-level Session from the
     * current profile on each call.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
        when (m.name) {
            "getProfile" -> profile
            "setProfile" -> { profile = a!![0] as User; null }
            "getAccount" -> Session(profile, level = SecurityLevel.PASSWORD)
            "getSegment" -> profile.segment
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)

    private val presenter = ProfileInfoPresenterImpl(
        UserProfileInteractor(session, object : UserRepository by untouched(UserRepository::class.java) {
            override fun saveUser(user: User) { saved += user }
        }, object : FileRepository {
            // Logs stream.available() as the size and returns a file named after the identifier.
            // The second test expects "h4sh.jpg", the first User argument plus ".jpg".
            override fun saveFile(stream: InputStream, identifier: String): File { files += "saved ${stream.available()} bytes"; return File("$identifier.jpg") }
            // No stored file is ever found, so lookups fall back to the avatar held in the
            // profile.
            override fun findFile(identifier: String): File? = null
            override fun delete(file: File) { files += "deleted ${file.name}" }
        }, untouched(ProfileNotificationService::class.java)),
        object : ProfileStatusView {
            override fun openProfilePage(endpoint: ServiceEndpoint) { shown += endpoint }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.title + " / " + errorDisplayModel.message }
            override fun showDisplayInfo(transfersDisplayModel: ProfileTransferDisplayModel) = Unit
            // Records only the name and the avatar's file name, or null when the avatar is
            // removed.
            override fun showProfileDetails(profileDisplayModel: ProfileDisplayModel) {
                shown += profileDisplayModel.user.name to profileDisplayModel.user.avatar?.name
            }
        }, untouched(ProfileUnderAgeView::class.java), untouched(ErrorProvider::class.java),
        ProfileDisplayModelMapper(app.resources, object : AvatarPlaceholderPresenter {
            // Fixed resource id; no test reads it.
            override fun getPlaceholderResId(user: User) = 7
        }), session, object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            override val isAuthenticated = false
        }, DeviceInfoManager(app, GoogleApiAvailability.getInstance()),
        Picasso.Builder(app).build(),
        FingerprintAuthenticator(untouched(FingerprintWrapper::class.java), untouched(KeyguardWrapper::class.java), flipper), flipper,
        ProfileResolver(session, flipper), app.resources, untouched(ProfileInfoRepository::class.java), ApplicationName.MESCOMPTES)

    @Test
    fun `a new name is shown and kept, and an empty one goes back to the login name`() {
        // A non-empty name is expected to be shown and saved as customName. The empty one that
        // follows is expected to bring back the profile's own name, both on screen and in the
        // saved customName.
        presenter.saveName("Jeannot")
        presenter.saveName("")

        assertEquals(listOf("Jeannot" to "old.jpg", "M. Jean Dupont" to "old.jpg"), shown)
        assertEquals(listOf("Jeannot", "M. Jean Dupont"), saved.map { it.customName })
    }

    @Test
    fun `a new photo replaces the old file, and removing it deletes the file and shows the placeholder`() {
        // A 1024-byte stream is expected to be saved and the old avatar deleted. Removal then
        // deletes the new file and leaves the avatar null.
        presenter.uploadPicture(ByteArrayInputStream(ByteArray(1024)))
        presenter.removePhoto()

        assertEquals(listOf("saved 1024 bytes", "deleted old.jpg", "deleted h4sh.jpg"), files)
        assertEquals(listOf("M. Jean Dupont" to "h4sh.jpg", "M. Jean Dupont" to null), shown)
        assertEquals(null, profile.avatar)
    }

    @Test
    fun `a photo over 5 MB, or one whose size cannot be read, is refused with its own message`() {
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over 5 MB; ByteArrayInputStream reports
        // that count from available().
        presenter.uploadPicture(ByteArrayInputStream(ByteArray(5 * 1024 * 1024 + 1)))
        presenter.uploadPicture(object : InputStream() {
            override fun read() = -1
            // available() throws here, and the test expects the size-check message instead of a
            // save.
            override fun available(): Int = throw IOException("unreadable")
        })

        assertEquals(listOf(
            "Photo trop volumineuse / La photo choisie dépasse la taille autorisée. Choisissez une photo plus légère.",
            "Une erreur est survenue / Nous n'avons pas pu vérifier la taille de la photo. Veuillez réessayer."), shown)
        // Neither refused photo writes or deletes a file, and the old avatar stays.
        assertEquals(emptyList<String>(), files)
        assertEquals("old.jpg", profile.avatar?.name)
    }
}
