/*
 * Asks the activation module to take the DeviceSecureView out of a ValueHolder. The result is
 * wrapped in a null check that throws a NullPointerException if the module returns null.
 */
package fr.lorveto.android.common.fingerprint.activation;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView;

public final class DeviceSecureCallbackFactory {
    public static DeviceSecureView create(FingerprintActivationModule fingerprintActivationModule, ValueHolder<DeviceSecureView> valueHolder) {
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.unwrapDeviceSecureView(valueHolder));
    }
}
