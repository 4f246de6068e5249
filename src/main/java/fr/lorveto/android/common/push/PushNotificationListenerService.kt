/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. onCreate injects every
 * field, so no handler may run before it. onMessageReceived copies the payload into a Bundle and
 * sends it to exactly one handler, tried in a fixed order. Each handler builds an Intent, wraps it
 * in a PendingIntent and posts it through NotificationBuilder under a category, while keypass
 * messages may instead open an activity directly. The NEW_KEYPASS_2022 feature flag chooses which
 * keypass implementation handles both messages and tokens.
 */
package fr.lorveto.android.common.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fr.lorveto.android.common.BnpApplication
import fr.lorveto.android.common.CommonResourceIdsA
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.main.ActivityTracker
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.core.shared.keypass.interactor.KeyPassNotAvailableException
import fr.lorveto.bellaren.network.model.bnp.notification.NotificationP2PData
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteInteractor
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteNotAvailableException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.keypass.R as KeypassR
import fr.lorveto.user.repository.UserCredentialsRepository
import org.threeten.bp.Clock
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

class PushNotificationListenerService : FirebaseMessagingService() {

    @Inject
    lateinit var activityCounter:ActivityTracker

    @Inject
    lateinit var keyPassWrapper:KeyPassFacade

    @Inject
    lateinit var keypassRewriteManager:KeypassRewriteManager

    @Inject
    @Named("keypass")
    lateinit var keyPassNotificationStyle:PushNotificationIds

    @Inject
    @Named("keypass")
    lateinit var keyPassActivityFactory:PushIntentFactory

    @Inject
    @Named("vdc")
    lateinit var vdcNotificationStyle:PushNotificationIds

    @Inject
    @Named("checkscan")
    lateinit var checkScanNotificationStyle:PushNotificationIds

    @Inject
    @Named("vdc")
    lateinit var vdcActivityFactory: NotificationIntentFactory

    @Inject
    lateinit var clock:Clock

    companion object

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var keyPassInteractor:KeyPassInteractor

    @Inject
    lateinit var keypassRewriteInteractor:KeypassRewriteInteractor

    @Inject
    lateinit var instanceIdRepository: UserCredentialsRepository

    @Inject
    lateinit var pushNotificationAnalyzer:PushToggle

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    override fun onCreate() {
        // Injection runs after super.onCreate(); any lateinit field read before it would throw
        // UninitializedPropertyAccessException.
        super.onCreate()

        (applicationContext as BnpApplication).bnpComponent.injectService(this)
    }

    override fun onMessageReceived(remoteMessage:RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // While the PushToggle is off the message is dropped silently, with nothing logged or
        // shown.
        if(pushNotificationAnalyzer.isEnabled) {
            Timber.tag("Notification recue").d("from : " + remoteMessage.from + "\nData : " + remoteMessage.data)
            // Copies the data map into a Bundle because the keypass checks and every handler read
            // from one.
            val data = Bundle()
            remoteMessage.data.forEach {
                data.putString(it.key, it.value)
            }

            when {
                // The first matching branch wins, so a payload with both isDigicom "true" and a
                // deposit_id goes to the Digicom handler. isDigicom must be exactly the string
                // "true", and anything unmatched falls through to the account-event handler.
                shouldHandleWithKeypass(data) -> handleKeypassNotification(data)
                data.getString("isDigicom") == "true" -> handleDigicomNotification(data)
                data.getString("deposit_id") != null -> handleDepositNotification(data)
                isTransferNotification(data) -> handleP2pNotification(data)
                else -> handleAccountEventNotification(data)
            }
        }
    }

    private fun handleAccountEventNotification(data:Bundle) {
        // Null when "msg" is absent; the notification then has no text and, with no title set,
        // shows the style's default title.
        val message = data.getString("msg")

        val activity = vdcActivityFactory.buildIntent(this, StringResources.accountEventNotification, message)
        val pendingIntent = createActivityPendingIntent(activity)

        NotificationBuilder.create(this)
            .setMessage(message)
            .setStyle(vdcNotificationStyle)
            .setPriority(Notification.PRIORITY_LOW)
            .setPendingIntent(pendingIntent)
            .setChannel(
                fr.lorveto.android.common.push.PushCategory.ACCOUNT_EVENT
            )
            .show()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun handleDigicomNotification(data:Bundle) {
        val message = data.getString("msg")
        // An empty default still counts as a set title, so the style's fallback title resource is
        // not used for these messages.
        val titleNotification = data.getString("title") ?: ""
        val deepLink = data.getString("deep_link")
        val receiverNature = data.getString("receiverNature")
        // Only the factory intent's target is kept: its "BUNDLE" extra is removed, and the
        // payload's deep link, or a fixed fallback URI, becomes its data.
        val activity = vdcActivityFactory.buildIntent(this, 0, null)
        activity.removeExtra("BUNDLE")
        activity.data = Uri.parse(deepLink ?: "https://place.holder/profil/mes-comptes")
        // receiverNature may be null, in which case the extra is stored with a null value.
        activity.putExtra("PARAM#33", receiverNature)
        val pendingIntent = createActivityPendingIntent(activity)

        NotificationBuilder.create(this)
            .setMessage(message)
            .setStyle(vdcNotificationStyle)
            .setTitle(titleNotification)
            .setPriority(Notification.PRIORITY_LOW)
            .setPendingIntent(pendingIntent)
            .setChannel(PushCategory.ACCOUNT_EVENT)
            .show()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createActivityPendingIntent(activity: Intent): PendingIntent {
        // toInt keeps only the low 32 bits of the millisecond time, so the request code can be
        // negative.
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get FLAG_UPDATE_CURRENT
        // alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request code taken from the current time gives each notification of these kinds
            // its own PendingIntent and extras.
            PendingIntent.getActivity(
                this, requestCode, activity,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, requestCode, activity,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    private fun handleDepositNotification(data: Bundle) {
        // Deposit payloads carry their text under "message", not "msg" as account events do.
        val message = data.getString("message")

        val activity = vdcActivityFactory.buildIntent(this, StringResources.depositNotification, message)
        val pendingIntent = createActivityPendingIntent(activity)

        // The priority -1 equals Notification.PRIORITY_LOW and maps to IMPORTANCE_LOW on O and
        // later; the check-scan style supplies the title, icon and color.
        NotificationBuilder.create(this)
                .setMessage(message)
                .setStyle(checkScanNotificationStyle)
                .setPriority(-1)
                .setPendingIntent(pendingIntent)
                .setChannel(PushCategory.ACCOUNT_EVENT)
                .show()
    }

    private fun shouldHandleWithKeypass(data: Bundle): Boolean {
        // The flag chooses between the rewritten keypass manager and the older facade; each is
        // given the same payload.
        return if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            keypassRewriteManager.isKeypassNotification(data)
        } else {
            keyPassWrapper.isNavigable(this, data)
        }

    }

    private fun handleKeypassNotification(data:Bundle) {
        val intent = createKeypassIntent(data)
        val options = ActivityOptionsCompat.makeCustomAnimation(
                this,
                CommonResourceIdsA.resourceId,
                fr.lorveto.shared.keypass.R.anim.no_change
        )

        // When startedCount is above zero the keypass screen is launched at once and no
        // notification is posted.
        if(activityCounter.startedCount > 0) {
            ContextCompat.startActivities(this, arrayOf(intent), options.toBundle())
        } else {
            // openNavigation gives a nullable result; its message, if any, becomes the
            // notification text.
            val message = keyPassWrapper.openNavigation(this, data)

            // Request code 0 with FLAG_ONE_SHOT makes this PendingIntent work for a single tap,
            // and the custom animation options travel with it.
            val pendingIntent = PendingIntent.getActivity(
                this, 0,
                intent,
                getPendingIntentFlags(), options.toBundle()
            )

            NotificationBuilder.create(this)
                .setMessage(message?.message)
                .setStyle(keyPassNotificationStyle)
                .setPriority(Notification.PRIORITY_HIGH)
                .setPendingIntent(pendingIntent)
                .setChannel(PushCategory.KEYPASS)
                .show()
        }
    }

    private fun handleP2pNotification(data:Bundle) {
        // Without a "message" value there is nothing to parse, so nothing is shown.
        if(data.getString("message") == null) return

        // Only the aps.alert text of the JSON is displayed. In Jackson, JsonParseException and
        // JsonMappingException are IOException subtypes, so all three catches log the failure and
        // post nothing.
        val message = try {
            objectMapper.readValue(
                data.getString(
                    "message"
                ), NotificationP2PData::class.java
            ).aps.alert
        } catch (e: JsonParseException) {
            Timber.e(e, "P2P notification could not be handled"); return
        } catch (e: JsonMappingException) {
            Timber.e(e, "P2P notification could not be handled"); return
        } catch (e: IOException) {
            Timber.e(e, "P2P notification could not be handled"); return
        }

        showP2pNotification(message)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showP2pNotification(message: String) {
        val activity = vdcActivityFactory.buildIntent(this, StringResources.accountEventNotification, message)
        val pendingIntent = createActivityPendingIntent(activity)

        NotificationBuilder.create(this)
            .setMessage(message)
            .setStyle(vdcNotificationStyle)
            .setPriority(Notification.PRIORITY_LOW)
            .setPendingIntent(pendingIntent)
            .setChannel(PushCategory.P2P)
            .show()
    }

    private fun isTransferNotification(data:Bundle): Boolean {
        // A missing message means no transfer, so the payload falls through to the account-event
        // handler.
        data.getString("message") ?: return false
        // The match on "virement" is case-sensitive, and handleP2pNotification parses this same
        // JSON again.
        return try {
            objectMapper.readValue(
                data.getString("message"),
                NotificationP2PData::class.java
            ).aps.alert.contains("virement")
        } catch (e: IOException) {
            // Malformed JSON counts as not a transfer, so it is shown as an account event instead
            // of being dropped.
            false
        }
    }

    override fun onNewToken(newToken:String) {
        super.onNewToken(newToken)

        Timber.d("FCM - Token refreshed")

        // The token is stored before the keypass update, so it is kept even when that update
        // fails.
        instanceIdRepository.login = newToken
        // Only the two not-available exceptions are caught and logged, and the refresh then ends
        // with no retry.
        try {
            if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                keypassRewriteInteractor.updateToken(newToken)
            } else {
                keyPassInteractor.updateToken(newToken)
            }
        } catch (e: KeypassRewriteNotAvailableException) {
            Timber.e(e, "Could not update fcm token")
        } catch (e: KeyPassNotAvailableException) {
            Timber.e(e, "Could not update fcm token")
        }
    }

    /**
     * The result is used both for a direct launch and inside the keypass notification's
     * PendingIntent.
     */
    fun createKeypassIntent(data:Bundle): Intent {
        val keypassIntent = keyPassActivityFactory.createBundleIntent(applicationContext, data).apply {
            putExtra("EXTRA_DISPLAY_POPUP", true)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
            // context rather than from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return if (activityCounter.createdCount <= 0) {
            // No activity created yet: wrap the keypass intent in the forward intent
            keyPassActivityFactory.createForwardIntent(applicationContext, keypassIntent, data).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else {
            keypassIntent
        }
    }

    /**
     * Used only for the keypass PendingIntent; FLAG_ONE_SHOT cancels it after its first use.
     */
    fun getPendingIntentFlags():Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
    }
}
