/*
 * Supplies the executor-routed FingerprintLoginView holder for injection. get asks the provider
 * for the main-thread executor and passes it, with the module, to the static provideDecorator,
 * which returns the module's decorator after a null check. create is a static way to build the
 * factory from the same two inputs.
 */
package net.norvemex.mescomptes.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class FingerprintLoginDecoratorFactory
        implements Factory<com.elnovex.executordecorator.ValueHolder<FingerprintLoginView>> {
    public final LoginModule module;
    public final Provider<MainThreadExecutor> contextProvider;

    public FingerprintLoginDecoratorFactory(LoginModule module, Provider<MainThreadExecutor> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<FingerprintLoginView> get() {
        // Nothing is cached here, so every get call resolves the executor and calls the module
        // again.
        return provideDecorator(module, contextProvider.get());
    }

    public static FingerprintLoginDecoratorFactory create(LoginModule module,
            Provider<MainThreadExecutor> contextProvider) {
        return new FingerprintLoginDecoratorFactory(module, contextProvider);
    }


    public static com.elnovex.executordecorator.ValueHolder<FingerprintLoginView>
                provideDecorator(LoginModule module, MainThreadExecutor mainExecutor) {
        // The module must not return null, because Preconditions.checkNotNullFromProvides guards it; the executor given
        // is the main-thread one.
        return Preconditions.checkNotNullFromProvides(module.createFingerprintLoginViewDecorator(mainExecutor));
    }

}
