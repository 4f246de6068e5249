/*
 * Builds and posts a grouped notification in two steps: callers chain setters that each return the
 * same builder, then call show(), which picks a path by SDK level. On O and later a channel named
 * after the PushCategory is created, then a group summary and the notification are posted. On N
 * and N_MR1 the same two are posted with no channel, and below N only the notification is posted.
 * Both build functions read the shared fields and throw when no style is set, so setStyle must
 * come before show().
 */
package fr.lorveto.android.common.push

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat.getSystemService
import fr.lorveto.shared.exhaustive

class NotificationBuilder private constructor(val context: Context) {

    private var title:String? = null
    private var message:String? = null
    private var pendingIntent:PendingIntent? = null
    /**
     * Required: the style's notificationId is the string resource used as the title when none is
     * set, its requestCode the small icon and its channelId the color.
     */
    private var style: PushNotificationIds? = null
    /**
     * Its enum name becomes the channel id and its displayName the channel name on O and later.
     */
    private var channelType: PushCategory =
        PushCategory.ACCOUNT_EVENT
    /**
     * Takes the -2..2 priority scale; on O and later toImportance also turns it into the channel
     * importance, so the default 0 gives IMPORTANCE_DEFAULT.
     */
    private var priority:Number = Notification.PRIORITY_DEFAULT

    companion object {
        @JvmStatic
        fun create(context: Context) = NotificationBuilder(context)
    }

    fun setTitle(title:String) = apply {
        this.title = title
    }

    fun setChannel(channelId: PushCategory) = apply {
        this.channelType = channelId
    }

    fun setStyle(style: PushNotificationIds) = apply {
        this.style = style
    }

    fun setMessage(message: String?) = apply {
        this.message = message
    }

    fun setPendingIntent(pendingIntent: PendingIntent?) = apply {
        this.pendingIntent = pendingIntent
    }

    fun setPriority(priority: Int) = apply {
        this.priority = priority
    }

    private fun buildNotification(channelId:String) = (style?.let {
        NotificationCompat.Builder(context, channelId)
            .setContentTitle(title ?: context.getString(it.notificationId))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(it.requestCode)
            .setAutoCancel(true)
            .setColor(it.channelId)
            .setPriority(priority.toInt())
            .setContentIntent(pendingIntent)
            .setGroup("GROUP")
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setVibrate(longArrayOf(100L, 800L))
            .build()
    } ?: throw Exception("You should set a 'style' to your notification"))

    // Group summary posted under id 0
    private fun buildSilentNotification(channelId: String) = style?.let {
        NotificationCompat.Builder(context, channelId)
            .setContentTitle(title ?: context.getString(it.notificationId))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(it.requestCode)
            .setAutoCancel(true)
            .setColor(it.channelId)
            .setPriority(priority.toInt())
            .setContentIntent(pendingIntent)
            .setGroup("GROUP")
            .setGroupSummary(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setVibrate(longArrayOf(100L, 800L))
            .build()
    } ?: throw Exception("You should set a 'style' to your notification")

    /**
     * O is API 26, N is 24 and N_MR1 is 25, so the branches cover 26 and up, then 24 to 25, then
     * everything below 24, where no summary is posted.
     */
    fun show() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> createChannelAndNotify()
            Build.VERSION.SDK_INT == Build.VERSION_CODES.N -> showLegacy()
            Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 -> showLegacy()
            else -> NotificationManagerCompat.from(context).notify(notificationId, buildNotification("default-channel"))
        }.exhaustive
    }

    @SuppressLint("NewApi")
    private fun createChannelAndNotify() {
        // May return null, in which case run is skipped and nothing is posted, without any error.
        val nm = getSystemService(context, NotificationManager::class.java)

        nm?.run {
            val mChannel = NotificationChannel(
                channelType.name,
                channelType.displayName,
                toImportance(priority.toInt())
            )
            // Must run before notify, since on O and later a notification posted to a channel that
            // does not exist is not shown.
            createNotificationChannel(mChannel)
            // Fixed id 0 makes each new summary replace the previous one, so the group keeps a
            // single summary.
            notify(0, buildSilentNotification(mChannel.id))
            // The id comes from this builder's hashCode, so separate builders usually post
            // separate items instead of replacing one another.
            notify(notificationId, buildNotification(mChannel.id))
        }
    }

    private fun showLegacy() {
        NotificationManagerCompat.from(context).run {
            notify(0, buildSilentNotification("default-channel"))
            notify(notificationId, buildNotification("default-channel"))
        }
    }

    /**
     * Example: Notification.PRIORITY_LOW is -1 and becomes IMPORTANCE_LOW; any number outside
     * -2..2 gives IMPORTANCE_UNSPECIFIED.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun toImportance(priority: Int) = when (priority) {
        -2 -> NotificationManager.IMPORTANCE_MIN
        -1 -> NotificationManager.IMPORTANCE_LOW
        0 -> NotificationManager.IMPORTANCE_DEFAULT
        1 -> NotificationManager.IMPORTANCE_HIGH
        2 -> NotificationManager.IMPORTANCE_MAX
        else -> NotificationManager.IMPORTANCE_UNSPECIFIED
    }

    /**
     * Read again on each access but fixed for one builder, so both the summary path and the legacy
     * path use the same id.
     */
    val notificationId: Int
        get() = hashCode()
}
