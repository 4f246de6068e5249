/*
 * Dagger factory for the ValueHolder that wraps the DeviceSecureView. Each get() takes a
 * MainThreadExecutor from the provider and passes it to the module's
 * createDeviceSecureViewDecorator, so the holder forwards view calls through that executor. A null
 * result throws a NullPointerException.
 */
package fr.lorveto.android.common.fingerprint.activation;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorDeviceSecureFactory implements Factory<ValueHolder<DeviceSecureView>> {
    public final FingerprintActivationModule module;
    /**
     * Supplies the MainThreadExecutor, not a Context.
     */
    public final Provider<MainThreadExecutor> contextProvider;

    public ExecutorDeviceSecureFactory(FingerprintActivationModule fingerprintActivationModule, Provider<MainThreadExecutor> contextProvider) {
        this.module = fingerprintActivationModule;
        this.contextProvider = contextProvider;
    }

    public static ExecutorDeviceSecureFactory create(FingerprintActivationModule fingerprintActivationModule, Provider<MainThreadExecutor> contextProvider) {
        return new ExecutorDeviceSecureFactory(fingerprintActivationModule, contextProvider);
    }

    public static ValueHolder<DeviceSecureView> newInstance(FingerprintActivationModule fingerprintActivationModule, MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.createDeviceSecureViewDecorator(mainThreadExecutor));
    }

    @Override
    public ValueHolder<DeviceSecureView> get() {
        // Fetches the executor again on every call and asks the module for a holder each time;
        // nothing is cached in this factory.
        return newInstance(this.module, this.contextProvider.get());
    }
}
