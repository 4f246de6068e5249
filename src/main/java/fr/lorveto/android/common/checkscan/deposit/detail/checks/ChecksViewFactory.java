/*
 * Turns the ValueHolder from the decorator provider into the DepositChecksView that the graph
 * injects. It asks DepositChecksFactory.unwrapView for the view and throws a NullPointerException
 * if that returns null.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChecksViewFactory implements Factory<DepositChecksView> {
    private final DepositChecksFactory module;
    private final Provider<com.elnovex.executordecorator.ValueHolder<DepositChecksView>> decoratedViewProvider;

    public ChecksViewFactory(DepositChecksFactory module, Provider<com.elnovex.executordecorator.ValueHolder<DepositChecksView>> decoratedViewProvider) {
        this.module = module;
        this.decoratedViewProvider = decoratedViewProvider;
    }

    public DepositChecksView get() {
        // The holder is fetched again on each call, so whether callers share one view follows the
        // scoping of the holder's provider.
        return provideView(this.module, this.decoratedViewProvider.get());
    }

    public static DepositChecksView provideView(DepositChecksFactory instance, com.elnovex.executordecorator.ValueHolder<DepositChecksView> viewValueHolder) {
        return Preconditions.checkNotNullFromProvides(instance.unwrapView(viewValueHolder));
    }
}
