/*
 * Unwraps the cancellation value holder into the view that the graph injects, using the module's
 * unwrapView.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancellationViewFactory implements Factory<CancelDepositView> {
    private final CancelDepositModule module;

    private final Provider<com.elnovex.executordecorator.ValueHolder<CancelDepositView>> viewProvider;

    public CancellationViewFactory(CancelDepositModule module, Provider<com.elnovex.executordecorator.ValueHolder<CancelDepositView>> valueHolderProvider) {
        this.module = module;
        this.viewProvider = valueHolderProvider;
    }

    /**
     * A new holder comes from the provider each time; a null from unwrapView makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    @Override
    public CancelDepositView get() {
        return Preconditions.checkNotNullFromProvides(module.unwrapView(viewProvider.get()));
    }

    /**
     * Static path for callers that already hold the holder.
     */
    public static CancelDepositView create(CancelDepositModule module, com.elnovex.executordecorator.ValueHolder<CancelDepositView> viewValueHolder) {
        return Preconditions.checkNotNullFromProvides(module.unwrapView(viewValueHolder));
    }
}
