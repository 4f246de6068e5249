/*
 * Provides the value holder around the cancellation view, made by the module's createDecorator
 * from a main-thread executor. get() defers to the static provideView, so both paths share one
 * null check.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class CancellationViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CancelDepositView>> {

    public final CancelDepositModule module;
    /**
     * Supplies the MainThreadExecutor, not a view, each time get() runs.
     */
    public final Provider<MainThreadExecutor> viewProvider;

    public CancellationViewDecoratorFactory(CancelDepositModule module, Provider<MainThreadExecutor> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<CancelDepositView> get() {
        return provideView(module, viewProvider.get());
    }

    /**
     * Returns a factory; the executor provider is untouched until get() is called.
     */
    public static CancellationViewDecoratorFactory create(CancelDepositModule module, Provider<MainThreadExecutor> viewProvider) {
        return new CancellationViewDecoratorFactory(module, viewProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<CancelDepositView> provideView(CancelDepositModule module, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(module.createDecorator(executor));
    }
}
