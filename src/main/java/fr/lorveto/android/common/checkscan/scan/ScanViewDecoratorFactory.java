/*
 * Supplies the ValueHolder<ScanView> built by the module's decorateView from a MainThreadExecutor
 * taken from the provider. A ValueHolder receives the real view through setValue, and
 * ScanViewFactory passes a holder of this type to unwrapView to obtain the ScanView given to
 * consumers.
 */
package fr.lorveto.android.common.checkscan.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class ScanViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ScanView>> {
    public final ScanPresenterModule module;

    public final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider;

    public ScanViewDecoratorFactory(
            final ScanPresenterModule module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        this.module = module;

        this.threadExecutorProvider = threadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ScanView> get(
    ) {
        // The executor is fetched and decorateView called on every get, so callers share one
        // holder only if this binding is scoped.
        final com.elnovex.executordecorator.ValueHolder<ScanView> result = ScanViewDecoratorFactory.provideViewDecorator(module, threadExecutorProvider.get());

        return result;
    }

    /**
     * Static shortcut equivalent to the constructor.
     */
    public static ScanViewDecoratorFactory create(
            final ScanPresenterModule module,
            final javax.inject.Provider<MainThreadExecutor> threadExecutorProvider) {
        return new ScanViewDecoratorFactory(module, threadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<ScanView> provideViewDecorator(
            final ScanPresenterModule module,
            final MainThreadExecutor threadExecutor) {
        // The module result is checked through Preconditions.checkNotNullFromProvides.
        final com.elnovex.executordecorator.ValueHolder<ScanView> result = Preconditions.checkNotNullFromProvides(module.decorateView(threadExecutor));

        return result;
    }
}
