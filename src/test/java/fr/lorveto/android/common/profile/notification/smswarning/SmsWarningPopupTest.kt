/*
 * Builds the real ProfileNotificationService over an in-memory session, an account list parsed
 * from a test resource, and a user repository that writes saved users back into the session.
 * openHome assembles the popup from SmsWarningModule's pieces, runs its loading, idles the main
 * looper and reads the message of any new dialog. The login helper sets the profile flags that arm
 * the popup and choose its text. The tests then check the text, that the show flag is cleared, and
 * that a second opening shows nothing.
 */
package fr.lorveto.android.common.profile.notification.smswarning

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.checkscan.repository.ScanProcessor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.profile.core.profilenotification.ProfileNotificationDisabledRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Clock

/** The popup the home opens after login to say, once, whether the customer's SMS alerts are on or off. */
@RunWith(RobolectricTestRunner::class)
class SmsWarningPopupTest {

    /**
     * Gives the dialog an AppCompat light theme on the test application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    /**
     * Read once per test instance; null makes execute throw SimpleNetworkException, and a test may
     * rewrite the text to change the account list.
     */
    private var accountsJson: String? = javaClass.getResource("/bank/accounts.json")!!.readText()
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    private val service = ProfileNotificationService(
        untouched(ProfileNotificationRepository::class.java), session,
        object : UserRepository by untouched(UserRepository::class.java) {
            // Writing into the session makes a flag cleared by the service visible through
            // session.profile.
            override fun saveUser(user: User) { session.profile = user }
        },
        untouched(UserCredentialsRepository::class.java),
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListComptesResponse =
                NetworkObjectMapper.mapper.readValue(accountsJson ?: throw SimpleNetworkException("no network"), ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        untouched(ScanProcessor::class.java), untouched(ProfileNotificationDisabledRepository::class.java))

    /** The popup as the home's component builds it: the loader on a background executor, the dialog behind the main-thread view. */
    private fun openHome(): List<String> {
        val module = SmsWarningModule()
        val decorator = module.provideViewDecorator(MainThreadExecutor())
        val popup = SmsWarningDialog(module.createLoader(object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("-2", "", "Service indisponible")
        }, { it.run() }, module.provideView(decorator), service), decorator)
        // The dialog seen before loading lets the helper tell a newly shown dialog from one left
        // by an earlier call; the same object means nothing was shown.
        val before = ShadowDialog.getLatestDialog()
        popup.attach(context)
        popup.startLoading()
        // Runs the tasks posted to the main looper, so a dialog shown through the main-thread view
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        popup.detach()
        // Returns the new dialog's message text as a one-element list, or an empty list when no
        // new dialog appeared.
        return if (dialog == null || dialog === before) emptyList()
        else listOf(dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    private fun login(notificationsOn: Boolean) {
        // shouldShowSmsWarning arms the popup and isNotificationEnabled picks the text: true gives
        // the "activées" message, false the "désactivées" one.
        session.profile = User("0123456789", "Mme Martin", null, ProfileType.PART,
            flags = mapOf("shouldShowSmsWarning" to true, "isNotificationEnabled" to notificationsOn))
    }

    @Test
    fun `with an account open to SMS alerts the popup says they are on, and only once`() {
        login(notificationsOn = true)

        assertEquals(listOf("Vos alertes SMS sont activées."), openHome())
        // After one showing the flag is gone, so the next openHome finds no reason to show the
        // popup.
        assertEquals(false, session.profile.hasFlag("shouldShowSmsWarning"))
        assertEquals(emptyList<String>(), openHome())
    }

    @Test
    fun `the popup says the alerts are off when notifications are, and nothing without an eligible account`() {
        login(notificationsOn = false)
        assertEquals(listOf("Vos alertes SMS sont désactivées."), openHome())

        login(notificationsOn = true)
        // Rewrites that code throughout the account JSON; the test then expects no popup, yet
        // still expects the flag cleared.
        accountsJson = accountsJson!!.replace("\"00046\"", "\"00001\"")
        // Drops the cached list so the next load parses the rewritten JSON instead of reusing the
        // earlier answer.
        service.accountListRepository.clear()
        assertEquals(emptyList<String>(), openHome())
        assertEquals(false, session.profile.hasFlag("shouldShowSmsWarning"))
    }

    @Test
    fun `an unreachable account list shows the network error instead`() {
        login(notificationsOn = true)
        // The exception goes through toError, whose message "Service indisponible" becomes the
        // dialog text.
        accountsJson = null

        assertEquals(listOf("Service indisponible"), openHome())
    }
}
