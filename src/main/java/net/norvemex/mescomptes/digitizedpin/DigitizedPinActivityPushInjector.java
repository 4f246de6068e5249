/*
 * Stores the given push toggle in the activity's pushNotificationAnalyzer field without a null
 * check.
 */
package net.norvemex.mescomptes.digitizedpin;

import fr.lorveto.android.common.push.PushToggle;

public final class DigitizedPinActivityPushInjector {

    public static void injectPushService(DigitizedPinActivity activity, PushToggle pushToggle) {
        activity.pushNotificationAnalyzer = pushToggle;
    }
}
