/*
 * Turns the ValueHolder served by the decorator provider into the DepositDetailView the rest of
 * the graph injects. It asks DepositDetailModule.unwrapView for the view and fails with a
 * NullPointerException if that returns null.
 */
package fr.lorveto.android.common.checkscan.deposit.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailViewFactory implements Factory<DepositDetailView> {
    private final DepositDetailModule module;
    private final Provider<com.elnovex.executordecorator.ValueHolder<DepositDetailView>> decoratedViewProvider;

    public DetailViewFactory(DepositDetailModule module, Provider<com.elnovex.executordecorator.ValueHolder<DepositDetailView>> decoratedViewProvider) {
        this.module = module;
        this.decoratedViewProvider = decoratedViewProvider;
    }

    public DepositDetailView get() {
        // Each call fetches the holder again, so whether repeated calls see one view or several
        // follows the scoping of the holder's provider.
        return Preconditions.checkNotNullFromProvides(this.module.unwrapView(this.decoratedViewProvider.get()));
    }

    public static DepositDetailView proxyCreateDetailView(DepositDetailModule module, com.elnovex.executordecorator.ValueHolder<DepositDetailView> decoratedView) {
        return Preconditions.checkNotNullFromProvides(module.unwrapView(decoratedView));
    }
}
