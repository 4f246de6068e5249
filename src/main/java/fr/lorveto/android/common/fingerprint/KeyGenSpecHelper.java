/*
 * Returns the builder after setting how long, in seconds, a key stays usable after user
 * authentication and which authentication types unlock it.
 */
package fr.lorveto.android.common.fingerprint;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecHelper {
    public static KeyGenParameterSpec.Builder setUserAuthenticationParameters(KeyGenParameterSpec.Builder builder, int timeout, int type) {
        return builder.setUserAuthenticationParameters(timeout, type);
    }
}
