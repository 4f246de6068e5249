/*
 * Tests which entries the profile presenter exposes for different segments, guest users, security
 * levels and restricted customers. `presenter` wraps the session in a proxy: it answers the
 * profile with the given user and the account at the given level, and forwards every other call to
 * the session built for the segment. The flipper turns five features on and the notification
 * parameter center off. The view keeps only the last details and transfer models, while errors and
 * navigations go to `shown`. `entries` turns the display model's flags into the names of visible
 * entries, so each case compares with one list.
 */
package fr.lorveto.android.common.profile

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.displaymodel.ProfileTransferDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator
import fr.lorveto.profile.fingerprint.FingerprintWrapper
import fr.lorveto.profile.fingerprint.KeyguardWrapper
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The profile screen: which entries a customer sees, by segment, rights, security level and features. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Errors and navigations, in the order the presenter produced them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Replaced by each showProfileDetails call; the last test resets it to null to prove that a
     * load with no user shows nothing.
     */
    private var details: ProfileDisplayModel? = null
    private var transfers: ProfileTransferDisplayModel? = null

    /**
     * The id given here is the one the first test expects after "Identifiant : ".
     */
    private fun user(segment: ProfileType = ProfileType.PART, guest: Boolean = false) = User("h4sh", "M. Jean Dupont", null, segment,
        flags = mapOf("haveAggregation" to true), isGuest = guest, unencryptedIdentifier = "1234567890")

    private fun presenter(user: User?, level: SecurityLevel = SecurityLevel.PASSWORD, restricted: Boolean = false): ProfilePresenterImpl {
        // A null user makes getProfile throw SessionException; getAccount returns a session at the
        // requested level.
        val session = sessionOf(user?.segment ?: ProfileType.PART).let { base ->
            Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
                when (m.name) {
                    "getProfile" -> user ?: throw SessionStore.SessionException()
                    "getAccount" -> Session(user, level = level)
                    else -> m.invoke(base, *(a ?: emptyArray()))
                }
            } as SessionStore
        }
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply {
            listOf(FeatureFlag.AGGREGATION, FeatureFlag.RISK_PROFILE, FeatureFlag.CLIENT_PROFILE, FeatureFlag.FINGERPRINT, FeatureFlag.INBOX)
                .forEach { setFeatureState(it, 1) }
            setFeatureState(FeatureFlag.NOTIFICATIONS_PARAM_CENTER, 0)
        }
        // `isAuthenticated` answers `restricted`; when true, the documents, email, risk and client
        // profile entries disappear and the first action shows the server error.
        val client = object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            override val isAuthenticated = restricted
        }
        // Fingerprint hardware is reported as present.
        val fingerprint = object : FingerprintWrapper by untouched(FingerprintWrapper::class.java) {
            override fun isHardwareDetected() = true
        }
        return ProfilePresenterImpl(object : ProfileView {
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.message }
            override fun showDisplayInfo(transfersDisplayModel: ProfileTransferDisplayModel) { transfers = transfersDisplayModel }
            override fun showProfileDetails(profileDisplayModel: ProfileDisplayModel) { details = profileDisplayModel }
        }, object : ProfileUnderAgeView {
            override fun navigateToIdentity() { shown += "identity" }
            override fun navigateToAccountRights() { shown += "rights" }
        }, session, client, DeviceInfoManager(app, GoogleApiAvailability.getInstance()),
            ProfileDisplayModelMapper(app.resources, object : AvatarPlaceholderPresenter {
                // Fixed placeholder id; no assertion reads it.
                override fun getPlaceholderResId(user: User) = 7
            }),
            FingerprintAuthenticator(fingerprint, untouched(KeyguardWrapper::class.java), flipper), flipper, ApplicationName.MESCOMPTES,
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                // Only this error is expected: "not for you" when a restricted customer clicks the
                // first action.
                override fun serverError() = ErrorDisplayModel("not for you")
            })
    }

    /**
     * Each name is paired with its flag and only those set to true are kept, in this fixed order,
     * so results compare as lists.
     */
    private fun entries(model: ProfileDisplayModel) = listOf(
        "keypass" to model.shouldShowKeyPassEntry, "situation" to model.shouldShowMainAccountSituation,
        "notifications" to model.shouldShowNotificationLink, "notifications off" to model.shouldShowNotificationFeatureNotEnabled,
        "profile" to model.shouldShowUserProfileEntry, "fingerprint" to model.shouldShowFingerprintEntry,
        "aggregation" to model.shouldDisplayAggregation, "hidden id" to model.shouldHideUserId,
        "documents" to model.shouldShowSupportingDocumented, "email" to model.shouldShowEmailAdress,
        "risk" to model.shouldShowRiskProfile, "client profile" to model.shouldShowClientProfile, "categories" to model.shouldShowPfmAutoCategEntry
    ).filter { it.second }.map { it.first }

    @Test
    fun `an individual customer sees the profile with all their entries`() {
        // For an individual customer at password level, every entry except the hidden id is
        // visible.
        val presenter = presenter(user())
        presenter.load()
        presenter.refreshDisplay()
        // The first action navigates to rights and the second to identity, recorded in that order.
        presenter.onFirstActionClicked()
        presenter.onSecondActionClicked()

        val model = details!!
        assertEquals("M. Jean Dupont" to "Identifiant : 1234567890", model.user.name to model.user.unencryptedId)
        assertEquals(listOf("keypass", "situation", "notifications", "notifications off", "profile", "fingerprint", "aggregation",
            "documents", "email", "risk", "client profile", "categories"), entries(model))
        assertEquals(true, transfers!!.isProfileTransferVisible)
        assertEquals(listOf("rights", "identity"), shown)
    }

    @Test
    fun `professionals, guests, restricted customers and weaker logins see less`() {
        // A professional loses situation, notifications, aggregation, risk and categories.
        presenter(user(ProfileType.PRO)).load()
        assertEquals(listOf("keypass", "notifications off", "profile", "fingerprint", "documents", "email", "client profile"), entries(details!!))
        presenter(user(ProfileType.BPF)).load()
        // the private bank has its own aggregation flag, off here
        assertEquals(listOf("keypass", "situation", "notifications", "notifications off", "profile", "fingerprint",
            "documents", "email", "categories"), entries(details!!))
        // A guest loses keypass, situation, notifications, profile and fingerprint but keeps
        // aggregation.
        presenter(user(guest = true)).load()
        assertEquals(listOf("notifications off", "aggregation", "documents", "email", "risk", "client profile", "categories"), entries(details!!))
        // Only the hidden-id flag is checked at security level NONE.
        presenter(user(), level = SecurityLevel.NONE).load()
        assertEquals(true, details!!.shouldHideUserId)

        val restricted = presenter(user(), restricted = true)
        restricted.load()
        assertEquals(listOf("keypass", "situation", "notifications", "notifications off", "profile", "fingerprint", "aggregation", "categories"),
            entries(details!!))
        restricted.onFirstActionClicked()
        assertEquals(listOf("not for you"), shown)

        details = null
        // With no user, getProfile throws and no details are shown.
        presenter(null).load()
        assertEquals(null, details)
    }
}
