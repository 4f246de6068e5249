/*
 * Supplies a ValueHolder<ActivationView> tied to a MainThreadExecutor: get() fetches the executor,
 * and TransferSettingsFactory.createExecutorDecorator builds the holder. create wraps a module and
 * a provider into a factory. provideDecoratedInternational holds the module call with a null
 * check, so it can run without a factory instance.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DecoratedInternationalFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ActivationView>> {
    public final TransferSettingsFactory module;

    public final Provider<MainThreadExecutor> dependencyProvider;

    public DecoratedInternationalFactory(TransferSettingsFactory module,
            Provider<MainThreadExecutor> dependencyProvider) {

        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ActivationView> get() {

        // The executor is looked up on each get(), so every holder is made with the executor
        // current at that moment.
        return provideDecoratedInternational(module, dependencyProvider.get());
    }

    public static DecoratedInternationalFactory create(TransferSettingsFactory module,
            Provider<MainThreadExecutor> dependencyProvider) {

        return new DecoratedInternationalFactory(module, dependencyProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<ActivationView> provideDecoratedInternational(
            TransferSettingsFactory instance, MainThreadExecutor mainThreadExecutor) {

        return Preconditions.checkNotNullFromProvides(instance.createExecutorDecorator(mainThreadExecutor));
    }
}
