/*
 * Supplies a ConfirmationPresenter by taking nine dependencies from their providers and passing
 * them to createPresenter on a module of type ConfirmationPresenterFactory. The dependencies run
 * from the Executor through the interactors, the ConfirmationView and two formatters to the
 * ErrorProvider. get does the provider lookups on each call, while providePresenter builds from
 * values already obtained. The result is checked for null before it is returned.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

public final class ConfirmationPresenterFactory2 implements Factory<ConfirmationPresenter> {
    /**
     * The module whose createPresenter builds the presenter; the view factories in this package
     * call its unwrapView and createDecorator.
     */
    private final ConfirmationPresenterFactory module;

    private final javax.inject.Provider<Executor> executorProvider;

    private final javax.inject.Provider<CheckScanInteractor> interactorProvider;

    private final javax.inject.Provider<AccountsInteractor2> accountsInteractorProvider;

    private final javax.inject.Provider<CheckScanSummaryInteractor> summaryInteractorProvider;

    /**
     * The ConfirmationView dependency; ConfirmationViewFactory produces values of this type from a
     * ValueHolder.
     */
    private final javax.inject.Provider<ConfirmationView> viewProvider;

    private final javax.inject.Provider<CurrencyFormatter> currencyFormatterProvider;

    /**
     * Supplies the MaskedNumberFormatter passed to the module as
     * accountIdentifierMaskedNumberFormatter, separate from the CurrencyFormatter provider.
     */
    private final javax.inject.Provider<MaskedNumberFormatter> accountIdentifierMaskedNumberFormatterProvider;

    private final javax.inject.Provider<CheckScanLabelInteractor> labelInteractorProvider;

    private final javax.inject.Provider<ErrorProvider> errorProvider;

    /**
     * Stores the module and nine providers only; no dependency is created until get is called.
     */
    public ConfirmationPresenterFactory2(
            final ConfirmationPresenterFactory module,
            final javax.inject.Provider<Executor> executorProvider,
            final javax.inject.Provider<CheckScanInteractor> interactorProvider,
            final javax.inject.Provider<AccountsInteractor2> accountsInteractorProvider,
            final javax.inject.Provider<CheckScanSummaryInteractor> summaryInteractorProvider,
            final javax.inject.Provider<ConfirmationView> viewProvider,
            final javax.inject.Provider<CurrencyFormatter> currencyFormatterProvider,
            final javax.inject.Provider<MaskedNumberFormatter> accountIdentifierMaskedNumberFormatterProvider,
            final javax.inject.Provider<CheckScanLabelInteractor> labelInteractorProvider,
            final javax.inject.Provider<ErrorProvider> errorProvider) {
        this.module = module;

        this.executorProvider = executorProvider;

        this.interactorProvider = interactorProvider;

        this.accountsInteractorProvider = accountsInteractorProvider;

        this.summaryInteractorProvider = summaryInteractorProvider;

        this.viewProvider = viewProvider;

        this.currencyFormatterProvider = currencyFormatterProvider;

        this.accountIdentifierMaskedNumberFormatterProvider = accountIdentifierMaskedNumberFormatterProvider;

        this.labelInteractorProvider = labelInteractorProvider;

        this.errorProvider = errorProvider;
    }

    @Override
    public ConfirmationPresenter get(
    ) {
        // The nine providers are queried in argument order on every call, executor first and error
        // provider last. Each presenter gets the instances those bindings return at that moment,
        // and an exception from any provider stops the build before createPresenter runs.
        final ConfirmationPresenter result = ConfirmationPresenterFactory2.providePresenter(module, executorProvider.get(), interactorProvider.get(), accountsInteractorProvider.get(), summaryInteractorProvider.get(), viewProvider.get(), currencyFormatterProvider.get(), accountIdentifierMaskedNumberFormatterProvider.get(), labelInteractorProvider.get(), errorProvider.get());

        return result;
    }

    /**
     * Static so the build can run with dependencies already in hand; module must be non-null
     * because createPresenter is called on it directly.
     */
    public static ConfirmationPresenter providePresenter(
            final ConfirmationPresenterFactory module,
            final Executor executor,
            final CheckScanInteractor interactor,
            final AccountsInteractor2 accountsInteractor,
            final CheckScanSummaryInteractor summaryInteractor,
            final ConfirmationView view,
            final CurrencyFormatter currencyFormatter,
            final MaskedNumberFormatter accountIdentifierMaskedNumberFormatter,
            final CheckScanLabelInteractor labelInteractor,
            final ErrorProvider errorProvider) {
        // Preconditions.checkNotNullFromProvides turns a null module result into a failure at injection time, before any
        // deposit is confirmed.
        final ConfirmationPresenter result = Preconditions.checkNotNullFromProvides(module.createPresenter(executor, interactor, accountsInteractor, summaryInteractor, view, currencyFormatter, accountIdentifierMaskedNumberFormatter, labelInteractor, errorProvider));

        return result;
    }
}
