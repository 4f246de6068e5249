/*
 * Supplies the ValueHolder that wraps the deposit detail view. get() takes a MainThreadExecutor
 * from its provider and passes it to the static provideDecoratedView, which calls the module's
 * createDecorator and rejects a null result with a NullPointerException; create is a shortcut for
 * the constructor.
 */
package fr.lorveto.android.common.checkscan.deposit.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class DetailViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DepositDetailView>> {
    public final DepositDetailModule module;
    public final Provider<MainThreadExecutor> executorProvider;

    public DetailViewDecoratorFactory(DepositDetailModule module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DepositDetailView> get() {
        return provideDecoratedView(this.module, this.executorProvider.get());
    }

    public static DetailViewDecoratorFactory create(DepositDetailModule module, Provider<MainThreadExecutor> executorProvider) {
        return new DetailViewDecoratorFactory(module, executorProvider);
    }

    /**
     * Shared by get() and direct callers, so both paths apply the same null check to the holder
     * the module returns.
     */
    public static com.elnovex.executordecorator.ValueHolder<DepositDetailView> provideDecoratedView(DepositDetailModule instance, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(instance.createDecorator(executor));
    }
}
