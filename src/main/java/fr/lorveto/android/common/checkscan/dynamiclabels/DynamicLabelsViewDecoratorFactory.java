/*
 * Supplies the ValueHolder<DynamicLabelsView> built by the module's decorateView from a
 * MainThreadExecutor taken from the provider. A ValueHolder takes the real view through setValue,
 * and DynamicLabelsViewFactory passes a holder of this type to unwrapView to obtain the view
 * handed to consumers.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class DynamicLabelsViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DynamicLabelsView>> {
    public final DynamicLabelsPresenterModule module;

    public final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider;

    public DynamicLabelsViewDecoratorFactory(
            final DynamicLabelsPresenterModule module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        this.module = module;

        this.threadExecutorProvider = threadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> get(
    ) {
        // A MainThreadExecutor is fetched and decorateView called on every get, so repeated calls
        // share one holder only if this binding is scoped.
        final com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> result = DynamicLabelsViewDecoratorFactory.provideViewDecorator(module, threadExecutorProvider.get());

        return result;
    }

    /**
     * Static shortcut equivalent to calling the constructor.
     */
    public static DynamicLabelsViewDecoratorFactory create(
            final DynamicLabelsPresenterModule module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        return new DynamicLabelsViewDecoratorFactory(module, threadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> provideViewDecorator(
            final DynamicLabelsPresenterModule module,
            final MainThreadExecutor threadExecutor) {
        // Preconditions.checkNotNullFromProvides guards the decorator the module returns.
        final com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> result = Preconditions.checkNotNullFromProvides(module.decorateView(threadExecutor));

        return result;
    }
}
