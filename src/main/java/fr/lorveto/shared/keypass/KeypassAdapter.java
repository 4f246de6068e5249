/*
 * Adapts a KeyPassNotificationReturn to KeyPassApi.Result. Each getter reads from the wrapped
 * notification on every call.
 */
package fr.lorveto.shared.keypass;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.KeyPassNotificationReturn;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

public class KeypassAdapter implements KeyPassApi.Result {
    public final KeyPassNotificationReturn keypass;

    public KeypassAdapter(KeyPassNotificationReturn notif) {
        keypass = notif;
    }

    @Override
    public String getMessage() {
        return keypass.getMessage();
    }

    @Override
    public Bundle getExtras() {
        return keypass.getBundle();
    }

    @Override
    public KeypassManager.Screen getData() {
        // The notification's navigation tag is returned as the result data, typed as a
        // KeypassManager screen.
        return keypass.getNavigationTag();
    }
}
