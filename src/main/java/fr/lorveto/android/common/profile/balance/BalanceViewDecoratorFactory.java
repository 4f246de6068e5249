/*
 * Supplies the ValueHolder that wraps the balance view. get() takes a MainThreadExecutor from its
 * provider and passes it to BalanceModule.createViewDecorator, and a null result is rejected.
 */
package fr.lorveto.android.common.profile.balance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class BalanceViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<BalanceView>> {
    public final BalanceModule module;
    public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public BalanceViewDecoratorFactory(BalanceModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = module;
        this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<BalanceView> get() {
        // The executor provider is queried on every get(), and every get() asks the module for a
        // holder again. Whether that yields a new holder depends on createViewDecorator.
        return provide(module, mainThreadExecutorProvider.get());
    }

    public static BalanceViewDecoratorFactory create(BalanceModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new BalanceViewDecoratorFactory(module, mainThreadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<BalanceView> provide(BalanceModule module, MainThreadExecutor mainThreadExecutor) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.createViewDecorator(mainThreadExecutor));
    }
}
