/*
 * Supplies the ValueHolder that wraps the deposit checks view. get() takes a MainThreadExecutor
 * from its provider and passes it to the static provideDecoratedView, which calls the module's
 * createViewDecorator and throws a NullPointerException if that returns null; create is a shortcut
 * for the constructor.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ChecksViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DepositChecksView>> {
    public final DepositChecksFactory module;
    public final Provider<MainThreadExecutor> executorProvider;

    public ChecksViewDecoratorFactory(DepositChecksFactory module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DepositChecksView> get() {
        return provideDecoratedView(this.module, this.executorProvider.get());
    }

    public static ChecksViewDecoratorFactory create(DepositChecksFactory module, Provider<MainThreadExecutor> executorProvider) {
        return new ChecksViewDecoratorFactory(module, executorProvider);
    }

    /**
     * Shared by get() and direct callers, so both paths apply the same null check to the holder
     * the module builds.
     */
    public static com.elnovex.executordecorator.ValueHolder<DepositChecksView> provideDecoratedView(DepositChecksFactory instance, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(instance.createViewDecorator(executor));
    }
}
