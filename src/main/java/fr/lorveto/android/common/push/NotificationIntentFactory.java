/*
 * Contract that builds an Intent from a context, a notification id and a number.
 */
package fr.lorveto.android.common.push;

import android.content.Context;
import android.content.Intent;

public interface NotificationIntentFactory {

    Intent buildIntent(Context context, int notificationId, String number);
}
