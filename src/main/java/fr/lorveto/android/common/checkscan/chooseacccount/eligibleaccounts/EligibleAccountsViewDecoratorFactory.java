/*
 * Provides the value holder around the eligible-accounts view, built by the module's
 * createViewDecorator from a main-thread executor. get() and the static provideView share one
 * path, so the null check lives in one place.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class EligibleAccountsViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<EligibleAccountsView>> {

    public final EligibleAccountsModule module;
    /**
     * Yields the MainThreadExecutor, not a view, each time get() runs.
     */
    public final Provider<MainThreadExecutor> viewProvider;

    public EligibleAccountsViewDecoratorFactory(EligibleAccountsModule module, Provider<MainThreadExecutor> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<EligibleAccountsView> get() {
        return provideView(module, viewProvider.get());
    }

    /**
     * Returns a factory, not a holder; nothing is built until get() is called.
     */
    public static EligibleAccountsViewDecoratorFactory create(EligibleAccountsModule module, Provider<MainThreadExecutor> viewProvider) {
        return new EligibleAccountsViewDecoratorFactory(module, viewProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<EligibleAccountsView> provideView(EligibleAccountsModule module, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(module.createViewDecorator(executor));
    }
}
