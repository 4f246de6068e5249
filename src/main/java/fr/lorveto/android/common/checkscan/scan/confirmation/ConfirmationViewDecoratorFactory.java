/*
 * Supplies the ValueHolder<ConfirmationView> that the module builds from a MainThreadExecutor
 * through createDecorator, where the other view decorator factories here call decorateView. A
 * ValueHolder receives the real view through setValue, and ConfirmationViewFactory passes a holder
 * of this type to unwrapView to obtain the view given to consumers.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class ConfirmationViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> {
    public final ConfirmationPresenterFactory module;

    public final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider;

    public ConfirmationViewDecoratorFactory(
            final ConfirmationPresenterFactory module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        this.module = module;

        this.threadExecutorProvider = threadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ConfirmationView> get(
    ) {
        // The executor is fetched and createDecorator called on every get, so callers share one
        // holder only if this binding is scoped.
        final com.elnovex.executordecorator.ValueHolder<ConfirmationView> result = ConfirmationViewDecoratorFactory.provideViewDecorator(module, threadExecutorProvider.get());

        return result;
    }

    /**
     * Static shortcut equivalent to the constructor.
     */
    public static ConfirmationViewDecoratorFactory create(
            final ConfirmationPresenterFactory module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        return new ConfirmationViewDecoratorFactory(module, threadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<ConfirmationView> provideViewDecorator(
            final ConfirmationPresenterFactory module,
            final MainThreadExecutor threadExecutor) {
        // The module result is checked through Preconditions.checkNotNullFromProvides.
        final com.elnovex.executordecorator.ValueHolder<ConfirmationView> result = Preconditions.checkNotNullFromProvides(module.createDecorator(threadExecutor));

        return result;
    }
}
