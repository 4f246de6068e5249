/*
 * Supplies a HistoryPresenter to the dependency graph by taking one value from each of eight
 * providers and handing them, with the module, to the module's createPresenter. get works through
 * the providers, while provideLoader does the same build from values already in hand, so callers
 * holding the dependencies can skip the providers. The presenter is checked for null before it is
 * returned.
 */
package fr.lorveto.android.common.checkscan.deposit.history;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public final class HistoryLoaderFactory implements Factory<HistoryPresenter> {
    private final DepositHistoryModule module;

    private final javax.inject.Provider<Executor> executorProvider;

    private final javax.inject.Provider<HistoryView> viewProvider;

    private final javax.inject.Provider<Resources> resourcesProvider;

    private final javax.inject.Provider<CheckScanInteractor> interactorProvider;

    private final javax.inject.Provider<ErrorProvider> errorProvider;

    private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

    private final javax.inject.Provider<CurrencyFormatter> currencyFormatterProvider;

    private final javax.inject.Provider<DepositHistoryMapper> mapperProvider;

    /**
     * Stores the module and providers only; no provider is queried until get is called, so
     * building this factory creates no dependency.
     */
    public HistoryLoaderFactory(
            final DepositHistoryModule module,
            final javax.inject.Provider<Executor> executorProvider,
            final javax.inject.Provider<HistoryView> viewProvider,
            final javax.inject.Provider<Resources> resourcesProvider,
            final javax.inject.Provider<CheckScanInteractor> interactorProvider,
            final javax.inject.Provider<ErrorProvider> errorProvider,
            final javax.inject.Provider<DateFormatter> dateFormatterProvider,
            final javax.inject.Provider<CurrencyFormatter> currencyFormatterProvider,
            final javax.inject.Provider<DepositHistoryMapper> mapperProvider) {
        this.module = module;

        this.executorProvider = executorProvider;

        this.viewProvider = viewProvider;

        this.resourcesProvider = resourcesProvider;

        this.interactorProvider = interactorProvider;

        this.errorProvider = errorProvider;

        this.dateFormatterProvider = dateFormatterProvider;

        this.currencyFormatterProvider = currencyFormatterProvider;

        this.mapperProvider = mapperProvider;
    }

    @Override
    public HistoryPresenter get(
    ) {
        // Each provider's get is called here on every call to get, in argument order from executor
        // to mapper. A provider that builds a new instance therefore yields a fresh dependency per
        // presenter, and if one provider throws, the ones after it are not queried.
        final HistoryPresenter result = HistoryLoaderFactory.provideLoader(module, executorProvider.get(), viewProvider.get(), resourcesProvider.get(), interactorProvider.get(), errorProvider.get(), dateFormatterProvider.get(), currencyFormatterProvider.get(), mapperProvider.get());

        return result;
    }

    /**
     * Static so the same build can run from values already obtained; module must be non-null,
     * since createPresenter is called on it directly.
     */
    public static HistoryPresenter provideLoader(
            final DepositHistoryModule module,
            final Executor executor,
            final HistoryView view,
            final Resources resources,
            final CheckScanInteractor interactor,
            final ErrorProvider errorProvider,
            final DateFormatter dateFormatter,
            final CurrencyFormatter currencyFormatter,
            final DepositHistoryMapper mapper) {
        // Preconditions.checkNotNullFromProvides guards the module result, so a module returning null fails here at
        // injection time instead of later at first use.
        final HistoryPresenter result = Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, resources, interactor, errorProvider, dateFormatter, currencyFormatter, mapper));

        return result;
    }
}
