/*
 * Supplies the fingerprint key alias, throwing a NullPointerException instead of returning null.
 */
package fr.lorveto.android.common.fingerprint;

import dagger.internal.Preconditions;

public final class KeyNameFactory {
    public static String provideKeyName() {
        return Preconditions.checkNotNullFromProvides(FingerprintKeyConstants.getFingerprintKeyAlias());
    }
}
