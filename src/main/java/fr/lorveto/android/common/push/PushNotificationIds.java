/*
 * Contract exposing the request code, notification id and channel id for one kind of notification.
 */
package fr.lorveto.android.common.push;

public interface PushNotificationIds {

    int getRequestCode();

    int getNotificationId();

    int getChannelId();
}
