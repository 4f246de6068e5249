/*
 * Supplies the HistoryView handed to consumers by getting a ValueHolder from its provider and
 * passing it to the module's unwrapView. The view is therefore derived from whatever is bound for
 * ValueHolder<HistoryView>, not built independently.
 */
package fr.lorveto.android.common.checkscan.deposit.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryViewFactory implements Factory<HistoryView> {
    private final DepositHistoryModule module;

    private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<HistoryView>> valueHolderProvider;

    public HistoryViewFactory(
            final DepositHistoryModule module,
            final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<HistoryView>> valueHolderProvider) {
        this.module = module;

        this.valueHolderProvider = valueHolderProvider;
    }

    @Override
    public HistoryView get(
    ) {
        // valueHolderProvider.get is called on each get, so whether repeated calls share one
        // holder depends on how that binding is scoped.
        final HistoryView result = HistoryViewFactory.provideView(module, valueHolderProvider.get());

        return result;
    }

    public static HistoryView provideView(
            final DepositHistoryModule module,
            final com.elnovex.executordecorator.ValueHolder<HistoryView> valueHolder) {
        // The unwrapped view is checked through Preconditions.checkNotNullFromProvides before it is returned.
        final HistoryView result = Preconditions.checkNotNullFromProvides(module.unwrapView(valueHolder));

        return result;
    }
}
