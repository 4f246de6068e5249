/*
 * Decorator for DeviceSecureAction that posts check() to the executor and returns immediately. The
 * wrapped action is fixed at construction and runs on the executor's thread without a null check.
 */
package fr.lorveto.android.common.fingerprint.activation;

import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureAction;

import java.util.concurrent.Executor;

// Runs the device-secure check on the given executor.
public final class ThreadSafeDeviceSecureHandler implements DeviceSecureAction {
    public final Executor executor;
    public final DeviceSecureAction delegate;

    public ThreadSafeDeviceSecureHandler(Executor executor, DeviceSecureAction deviceSecureAction) {
        this.executor = executor;
        this.delegate = deviceSecureAction;
    }

    @Override
    public void check() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception from the wrapped check is raised on the executor's thread, not in
                // the caller of check().
                delegate.check();
            }
        });
    }
}
