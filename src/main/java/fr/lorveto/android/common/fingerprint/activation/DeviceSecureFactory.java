/*
 * Has the activation module build a DeviceSecureAction from an executor, a DeviceSecureView and a
 * FingerprintAuthenticator. A null result throws a NullPointerException instead of being returned.
 */
package fr.lorveto.android.common.fingerprint.activation;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureAction;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView;
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator;

import java.util.concurrent.Executor;

public final class DeviceSecureFactory {
    public static DeviceSecureAction create(FingerprintActivationModule fingerprintActivationModule, Executor executor, DeviceSecureView view, FingerprintAuthenticator authenticator) {
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.providePresenterDeviceSecure(executor, view, authenticator));
    }
}
