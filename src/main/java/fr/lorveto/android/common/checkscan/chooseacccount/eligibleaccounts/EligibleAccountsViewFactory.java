/*
 * Turns the eligible-accounts value holder into the view that other classes inject, via the
 * module's getDecoratedView.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EligibleAccountsViewFactory implements Factory<EligibleAccountsView> {
    private final EligibleAccountsModule module;
    private final Provider<com.elnovex.executordecorator.ValueHolder<EligibleAccountsView>> viewProvider;

    public EligibleAccountsViewFactory(EligibleAccountsModule module, Provider<com.elnovex.executordecorator.ValueHolder<EligibleAccountsView>> valueHolderProvider) {
        this.module = module;
        this.viewProvider = valueHolderProvider;
    }

    /**
     * A fresh holder is taken from the provider on each get(); a null from getDecoratedView makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    @Override
    public EligibleAccountsView get() {
        return Preconditions.checkNotNullFromProvides(module.getDecoratedView(viewProvider.get()));
    }

    /**
     * Static variant for callers that already hold the holder.
     */
    public static EligibleAccountsView create(EligibleAccountsModule module, com.elnovex.executordecorator.ValueHolder<EligibleAccountsView> viewValueHolder) {
        return Preconditions.checkNotNullFromProvides(module.getDecoratedView(viewValueHolder));
    }
}
