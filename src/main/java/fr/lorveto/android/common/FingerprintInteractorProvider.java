/*
 * Passes an application name string and an ErrorReporter to
 * CommonModule.provideFingerprintInteractor and returns the KeyStoreManager it builds, throwing a
 * NullPointerException if that is null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class FingerprintInteractorProvider {
    public static KeyStoreManager provideFingerprintInteractor(CommonModule module, String appName, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(module.provideFingerprintInteractor(appName, errorReporter));
    }
}
