/*
 * Supplies Dagger with the ValueHolder<AccessView> that puts the view behind a MainThreadExecutor,
 * by passing the executor from its provider to InstantTransferAccessModule.createDecorator on each
 * get(). create builds the factory from a module and a provider. provideDecoratedHandler makes the
 * module call and fails on a null result.
 */
package fr.lorveto.android.common.profile.instanttransfer.access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorHandlerFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AccessView>> {
    public final InstantTransferAccessModule module;

    public final Provider<MainThreadExecutor> dependencyProvider;

    public ExecutorHandlerFactory(InstantTransferAccessModule module,
            Provider<MainThreadExecutor> dependencyProvider) {

        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<AccessView> get() {

        // createDecorator is called on every get(), so holders are shared only if the module or a
        // scope makes them so.
        return provideDecoratedHandler(module, dependencyProvider.get());
    }

    public static ExecutorHandlerFactory create(InstantTransferAccessModule module,
            Provider<MainThreadExecutor> dependencyProvider) {

        return new ExecutorHandlerFactory(module, dependencyProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<AccessView> provideDecoratedHandler(
            InstantTransferAccessModule instance, MainThreadExecutor mainThreadExecutor) {

        return Preconditions.checkNotNullFromProvides(instance.createDecorator(mainThreadExecutor));
    }
}
