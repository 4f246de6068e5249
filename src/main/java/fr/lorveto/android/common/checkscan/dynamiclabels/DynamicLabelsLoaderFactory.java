/*
 * Supplies a DynamicLabelsPresenter by gathering an Executor, a DynamicLabelsView and a
 * CheckScanLabelInteractor from their providers and handing them to the module's createPresenter.
 * get performs the provider lookups on each call, while provideLoader builds from values already
 * obtained, and the result is checked for null before it is returned.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;

public final class DynamicLabelsLoaderFactory implements Factory<DynamicLabelsPresenter> {
    private final DynamicLabelsPresenterModule module;

    private final javax.inject.Provider<Executor> executorProvider;

    private final javax.inject.Provider<DynamicLabelsView> viewProvider;

    private final javax.inject.Provider<CheckScanLabelInteractor> interactorProvider;

    public DynamicLabelsLoaderFactory(
            final DynamicLabelsPresenterModule module,
            final javax.inject.Provider<Executor> executorProvider,
            final javax.inject.Provider<DynamicLabelsView> viewProvider,
            final javax.inject.Provider<CheckScanLabelInteractor> interactorProvider) {
        this.module = module;

        this.executorProvider = executorProvider;

        this.viewProvider = viewProvider;

        this.interactorProvider = interactorProvider;
    }

    @Override
    public DynamicLabelsPresenter get(
    ) {
        // Providers are queried left to right (executor, view, interactor) on every call, so each
        // presenter gets whatever instance each provider returns at that moment.
        final DynamicLabelsPresenter result = DynamicLabelsLoaderFactory.provideLoader(module, executorProvider.get(), viewProvider.get(), interactorProvider.get());

        return result;
    }

    /**
     * Static entry point; the module must be non-null because createPresenter is called on it
     * directly.
     */
    public static DynamicLabelsPresenter provideLoader(
            final DynamicLabelsPresenterModule module,
            final Executor executor,
            final DynamicLabelsView view,
            final CheckScanLabelInteractor interactor) {
        // Preconditions.checkNotNullFromProvides turns a null module result into a failure at injection time.
        final DynamicLabelsPresenter result = Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, interactor));

        return result;
    }
}
