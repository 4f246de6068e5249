/*
 * Supplies the executor-routed StrongAuthenticationView holder for injection. get takes the
 * main-thread executor from its provider and passes it, with the module, to provideDecorator,
 * which asks the module for the decorator and rejects a null result. create builds the factory
 * from the module and provider.
 */
package net.norvemex.mescomptes.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class StrongAuthenticationDecoratorFactory
        implements Factory<com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView>> {
    public final LoginModule module;
    public final Provider<MainThreadExecutor> contextProvider;

    public StrongAuthenticationDecoratorFactory(LoginModule module, Provider<MainThreadExecutor> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView> get() {
        // No caching happens in this class: each get call resolves the executor and asks the
        // module again, so whether callers share one holder depends on the module or the injection
        // scope.
        return provideDecorator(module, contextProvider.get());
    }

    public static StrongAuthenticationDecoratorFactory create(LoginModule module,
            Provider<MainThreadExecutor> contextProvider) {
        return new StrongAuthenticationDecoratorFactory(module, contextProvider);
    }


    public static com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView>
                provideDecorator(LoginModule module, MainThreadExecutor mainExecutor) {
        // The module must not return null, because Preconditions.checkNotNullFromProvides guards it; the main-thread
        // executor is the one the decorator posts to.
        return Preconditions.checkNotNullFromProvides(module.createStrongAuthDecorator(mainExecutor));
    }
}
