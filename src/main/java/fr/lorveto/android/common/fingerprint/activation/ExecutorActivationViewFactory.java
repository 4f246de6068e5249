/*
 * Dagger factory for the ValueHolder that wraps the ActivationView. Each get() takes a
 * MainThreadExecutor from the provider and passes it to the module's
 * createActivationViewDecorator. A null result throws a NullPointerException.
 */
package fr.lorveto.android.common.fingerprint.activation;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorActivationViewFactory implements Factory<ValueHolder<ActivationView>> {
    public final FingerprintActivationModule module;
    /**
     * Supplies the MainThreadExecutor, not a Context.
     */
    public final Provider<MainThreadExecutor> contextProvider;

    public ExecutorActivationViewFactory(FingerprintActivationModule fingerprintActivationModule, Provider<MainThreadExecutor> contextProvider) {
        this.module = fingerprintActivationModule;
        this.contextProvider = contextProvider;
    }

    public static ExecutorActivationViewFactory create(FingerprintActivationModule fingerprintActivationModule, Provider<MainThreadExecutor> contextProvider) {
        return new ExecutorActivationViewFactory(fingerprintActivationModule, contextProvider);
    }

    public static ValueHolder<ActivationView> newInstance(FingerprintActivationModule fingerprintActivationModule, MainThreadExecutor mainThreadExecutor) {
        // The executor given here is the one the returned holder uses to forward view calls.
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.createActivationViewDecorator(mainThreadExecutor));
    }

    @Override
    public ValueHolder<ActivationView> get() {
        // Fetches the executor again on every call and asks the module for a holder each time;
        // nothing is cached in this factory.
        return newInstance(this.module, this.contextProvider.get());
    }
}
