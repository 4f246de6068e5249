/*
 * Gives Dagger a ValueHolder of CoercionScreenNavigator that the PresenterFactory module builds
 * from a MainThreadExecutor. Unlike the static-only factories beside it, it also implements
 * Factory: get reads the executor from its provider and calls provideDecorator, so each call
 * yields a new holder.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class IpeExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CoercionScreenNavigator>> {
    /**
     * Held directly rather than through a provider, because createViewDecorator is called on this
     * same module instance every time.
     */
    public final PresenterFactory module;

    public final javax.inject.Provider<MainThreadExecutor> dependencyProvider;

    public IpeExecutorDecoratorFactory(PresenterFactory module, javax.inject.Provider<MainThreadExecutor> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static IpeExecutorDecoratorFactory create(PresenterFactory module, javax.inject.Provider<MainThreadExecutor> dependencyProvider) {
        return new IpeExecutorDecoratorFactory(module, dependencyProvider);
    }

    /**
     * Construction is delegated to the module; the result is checked with Preconditions.checkNotNullFromProvides.
     */
    public static com.elnovex.executordecorator.ValueHolder<CoercionScreenNavigator> provideDecorator(PresenterFactory module, MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(module.createViewDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<CoercionScreenNavigator> get() {
        // The executor is requested anew on each get; the module stays the one passed at
        // construction.
        return provideDecorator(module, dependencyProvider.get());
    }
}
