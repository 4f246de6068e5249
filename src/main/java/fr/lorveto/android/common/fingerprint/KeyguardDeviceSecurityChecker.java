package fr.lorveto.android.common.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

import fr.lorveto.profile.fingerprint.KeyguardWrapper;

/**
 * Lock screen check of the fingerprint activation graphs: the device counts as secure when the
 * keyguard is protected by a PIN, pattern or password.
 */
public final class KeyguardDeviceSecurityChecker implements KeyguardWrapper {

    private final Context context;

    public KeyguardDeviceSecurityChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isKeyguardSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardSecure();
    }
}
