package fr.lorveto.android.common.checkscan.deposit.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

/**
 * Supplies the decorator that marshals history view calls onto the main thread executor; the
 * decorator is what the view factory later unwraps.
 */
public final class HistoryViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<HistoryView>> {
    public final DepositHistoryModule module;

    public final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider;

    public HistoryViewDecoratorFactory(
            final DepositHistoryModule module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        this.module = module;

        this.threadExecutorProvider = threadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<HistoryView> get(
    ) {
        // A new decorator is built per call unless the provider of this factory is scoped, so the
        // view attached through setValue must go to the same instance the presenter holds.
        final com.elnovex.executordecorator.ValueHolder<HistoryView> result = HistoryViewDecoratorFactory.provideViewDecorator(module, threadExecutorProvider.get());

        return result;
    }

    public static HistoryViewDecoratorFactory create(
            final DepositHistoryModule module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        return new HistoryViewDecoratorFactory(module, threadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<HistoryView> provideViewDecorator(
            final DepositHistoryModule module,
            final MainThreadExecutor threadExecutor) {
        // The module result is checked through Preconditions.checkNotNullFromProvides before it reaches the graph.
        final com.elnovex.executordecorator.ValueHolder<HistoryView> result = Preconditions.checkNotNullFromProvides(module.decorateView(threadExecutor));

        return result;
    }
}
