/*
 * Supplies three PushNotificationIds configurations and one NotificationIntentFactory, each as an
 * anonymous implementation built anew on every call. Each configuration returns a string resource
 * id from getNotificationId, a color resolved through the captured Context from getChannelId, and
 * a drawable resource id from getRequestCode. The check-scan and keypass variants use the same
 * color resource and differ in string and drawable. The common variant uses another color and the
 * same drawable as check-scan. The intent factory packs the message and title into a Bundle and
 * lets RouterActivity build the Intent.
 */
package net.norvemex.mescomptes.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import fr.lorveto.android.common.push.NotificationIntentFactory;
import fr.lorveto.android.common.push.PushNotificationIds;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.deeplink.RouterActivity;

/**
 * Gives the app generic push notification configurations from push library
 */
public class PushModule {

    public PushNotificationIds checkScanNotification(final Context context) {
        return new PushNotificationIds() {
            @Override
            public int getNotificationId() {
                return R.string.checkscan_notification_title;
            }

            @Override
            public int getChannelId() {
                // The color is resolved through the captured Context each time this is called, not
                // once when the configuration is built.
                return ContextCompat.getColor(context, R.color.mcGreen);
            }

            @Override
            public int getRequestCode() {
                return R.drawable.ic_bnpp_logo_notification;
            }
        };
    }

    public PushNotificationIds keypassNotification(final Context context) {
        return new PushNotificationIds() {
            @Override
            public int getNotificationId() {
                return R.string.keypass_notification_title;
            }

            @Override
            public int getChannelId() {
                return ContextCompat.getColor(context, R.color.mcGreen);
            }

            @Override
            public int getRequestCode() {
                return R.drawable.ic_vpn_key_white_24dp;
            }
        };
    }

    public PushNotificationIds commonNotification(final Context context) {
        return new PushNotificationIds() {
            @Override
            public int getNotificationId() {
                return R.string.common_bnp_notification;
            }

            @Override
            public int getChannelId() {
                return ContextCompat.getColor(context, R.color.part_accent_color);
            }

            @Override
            public int getRequestCode() {
                return R.drawable.ic_bnpp_logo_notification;
            }
        };
    }

    public NotificationIntentFactory notificationIntentFactory() {
        return new NotificationIntentFactory() {
            @Override
            public Intent buildIntent(Context context, int notificationTitle, String notificationMessage) {
                Bundle bundle = new Bundle();
                // The title goes in as an int resource id and the message as a String. Whoever
                // reads the Bundle must use these same keys with these same types.
                bundle.putString("EXTRA_NOTIFICATION_MESSAGE", notificationMessage);
                bundle.putInt("EXTRA_NOTIFICATION_TITLE", notificationTitle);
                return RouterActivity.newIntentWithBundle(context, bundle);
            }
        };
    }
}
