/*
 * Builds the Firebase messaging service with Robolectric, sets its injected fields by hand from
 * the app's push modules, and feeds it RemoteMessage data maps. Key pass data and the login token
 * live in two nullable fields behind an in-memory repository and credentials object, so the
 * results of onNewToken can be read back. Posted notifications are read from the shadow
 * NotificationManager, without group summaries. They are then checked for text, title, channel and
 * the intent they open. PushToggle decides whether a message is shown at all.
 */
package fr.lorveto.android.common.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import fr.lorveto.android.common.main.ActivityTracker
import fr.lorveto.core.shared.keypass.domain.KeyPassData
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.core.shared.keypass.repository.KeypassRepositoryException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import net.norvemex.mescomptes.keypass.KeyPassPushModule
import net.norvemex.mescomptes.push.PushModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock

/**
 * Push messages received from Firebase: each kind (account event, transfer between friends, key
 * pass, check deposit) becomes one notification on its channel, with the styles and intents that
 * the app's push modules give; a new token is kept.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationListenerServiceTest {

    /**
     * Null until save; getData then throws KeypassRepositoryException, so the first new token
     * starts from empty data.
     */
    private var stored: KeyPassData? = null
    private var savedLogin: String? = null

    /**
     * Also set as instanceIdRepository, so a new push token reaches savedLogin through setLogin.
     */
    private val credentials = object : UserCredentialsRepository {
        override fun getLogin(): String? = savedLogin
        override fun setLogin(token: String) { savedLogin = token }
        override fun getDeviceId() = "device"
        override fun clearCredentials() {}
    }

    /**
     * Every field is set here, before any message or token reaches the service.
     */
    private val service = Robolectric.buildService(PushNotificationListenerService::class.java).get().apply {
        val context: Context = this
        val modules = PushModule()
        activityCounter = ActivityTracker()
        keyPassWrapper = untouched(KeyPassFacade::class.java)
        keyPassNotificationStyle = modules.keypassNotification(context)
        keyPassActivityFactory = KeyPassPushModule().createPushRouter()
        vdcNotificationStyle = modules.commonNotification(context)
        checkScanNotificationStyle = modules.checkScanNotification(context)
        vdcActivityFactory = modules.notificationIntentFactory()
        clock = Clock.systemUTC()
        objectMapper = NetworkObjectMapper.mapper
        keyPassInteractor = KeyPassInteractor(
            object : KeypassRepository {
                override fun save(keyPassData: KeyPassData) { stored = keyPassData }
                override fun getData() = stored ?: throw KeypassRepositoryException()
            },
            credentials, sessionOf(ProfileType.PART), untouched(UserRepository::class.java),
        )
        instanceIdRepository = credentials
        pushNotificationAnalyzer = PushToggle()
        featureFlipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART))
    }

    /**
     * Each pair becomes one entry in the message's data map.
     */
    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    /** The notifications posted, without the group summary. */
    private fun posted(): List<Notification> =
        shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }

    /**
     * Null when the notification has no text extra.
     */
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    @Test
    fun `an account event push is shown under the app's title and opens the router with its message`() {
        // A plain msg key is expected to give an account event notification.
        receive("msg" to "Votre salaire est arrivé")

        val notification = posted().single()
        assertEquals("Votre salaire est arrivé", notification.text)
        assertEquals("Mes Comptes", notification.title)
        assertEquals(PushCategory.ACCOUNT_EVENT.name, notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("net.norvemex.mescomptes.deeplink.RouterActivity", opened.component?.className)
        // Finds the single Bundle among the opened intent's extras and reads the message from it.
        val extras = opened.extras!!.keySet().map { opened.extras!!.get(it) }.filterIsInstance<Bundle>().single()
        assertEquals("Votre salaire est arrivé", extras.getString("EXTRA_NOTIFICATION_MESSAGE"))
    }

    @Test
    fun `transfers, digital key requests and deposits each go to their own channel and screen`() {
        // The alert text inside the JSON under message becomes the P2P notification's text.
        receive("message" to """{"aps":{"alert":"Vous avez reçu un virement de 20 €","sound":"default"}}""")
        // A transactionId marks a key pass push; its notification text is the fixed validation
        // message, not the pushed one.
        receive("message" to "Keypass", "transactionId" to "T1")
        // A deposit_id push is expected on the account event channel.
        receive("deposit_id" to "D1", "message" to "Remise enregistrée")
        // With isDigicom, the title comes from the title key and the opened intent's data from
        // deep_link.
        receive("isDigicom" to "true", "msg" to "Nouveau document", "title" to "Documents", "deep_link" to "https://place.holder/documents")

        // Texts must differ, since associateBy keeps only the last notification for a repeated
        // text.
        val byText = posted().associateBy { it.text }
        assertEquals(PushCategory.P2P.name, byText.getValue("Vous avez reçu un virement de 20 €").channelId)
        val keypass = byText.getValue("validation notification message")
        assertEquals(PushCategory.KEYPASS.name, keypass.channelId)
        assertEquals("Clé Digitale", keypass.title)
        // No screen of the app is open: the key pass request goes through the splash screen.
        assertEquals("net.norvemex.mescomptes.splashscreen.SplashActivity", shadowOf(keypass.contentIntent).savedIntent.component?.className)
        assertEquals(PushCategory.ACCOUNT_EVENT.name, byText.getValue("Remise enregistrée").channelId)
        val digicom = byText.getValue("Nouveau document")
        assertEquals("Documents", digicom.title)
        assertEquals("https://place.holder/documents", shadowOf(digicom.contentIntent).savedIntent.dataString)
    }

    @Test
    fun `a disabled push shows nothing, and a new token is kept for the digital key`() {
        // Once the toggle is disabled, any received message must post nothing.
        service.pushNotificationAnalyzer.disable()
        receive("msg" to "ignored")
        assertTrue(posted().isEmpty())

        service.onNewToken("fcm-2")
        assertEquals("fcm-2", savedLogin)
        // With nothing stored, the new data holds only the token.
        assertEquals(KeyPassData("fcm-2"), stored)

        // Stored data with a telematicId checks that a token change keeps the other fields.
        stored = KeyPassData("fcm-1", telematicId = "tele")
        service.onNewToken("fcm-3")
        assertEquals(KeyPassData("fcm-3", telematicId = "tele"), stored)
    }
}
