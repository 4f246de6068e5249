/*
 * Builds the deposit detail presenter for Dagger: get() asks every injected Provider for its
 * current value and hands all ten values to DepositDetailModule.createPresenter.
 * proxyCreatePresenter does the same for callers that already hold the values. Both paths pass the
 * module's result through Preconditions.checkNotNullFromProvides, so a null from createPresenter
 * turns into a NullPointerException when the presenter is injected, never into a null presenter.
 * The executor, view and other collaborators are whatever the graph binds to those types.
 */
package fr.lorveto.android.common.checkscan.deposit.detail;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The module is kept as a plain reference because the same instance's createPresenter is called
 * every time, while each dependency is re-fetched through its provider on every call.
 */
public final class DetailPresenterFactory implements Factory<DepositDetailPresenter> {
    private final DepositDetailModule module;
    /**
     * A Provider rather than a value, so each get() sees the binding's current instance. Whether
     * that instance is shared or new depends on how the graph scopes the type.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<DepositDetailView> viewProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<CheckScanInteractor> checkScanInteractorProvider;
    private final Provider<AccountsInteractor2> accountsInteractorProvider;
    private final Provider<ErrorProvider> errorProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<MaskedNumberFormatter> maskedNumberFormatterProvider;
    private final Provider<CheckScanLabelInteractor> checkScanLabelInteractorProvider;

    /**
     * Only stores its arguments and calls no provider, so nothing is resolved until get() runs. A
     * null argument is not rejected here and only fails once get() dereferences it.
     */
    public DetailPresenterFactory(DepositDetailModule module, Provider<Executor> executorProvider, Provider<DepositDetailView> viewProvider, Provider<Resources> resourcesProvider, Provider<CheckScanInteractor> checkScanInteractorProvider, Provider<AccountsInteractor2> accountsInteractorProvider, Provider<ErrorProvider> errorProvider, Provider<DateFormatter> dateFormatterProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<MaskedNumberFormatter> maskedNumberFormatterProvider, Provider<CheckScanLabelInteractor> checkScanLabelInteractorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.viewProvider = viewProvider;
        this.resourcesProvider = resourcesProvider;
        this.checkScanInteractorProvider = checkScanInteractorProvider;
        this.accountsInteractorProvider = accountsInteractorProvider;
        this.errorProvider = errorProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.maskedNumberFormatterProvider = maskedNumberFormatterProvider;
        this.checkScanLabelInteractorProvider = checkScanLabelInteractorProvider;
    }

    /**
     * Each call pulls a fresh value from every provider, in the order the module's createPresenter
     * expects its parameters, then passes the result through Preconditions.checkNotNullFromProvides.
     */
    public DepositDetailPresenter get() {
        return Preconditions.checkNotNullFromProvides(this.module.createPresenter(this.executorProvider.get(), this.viewProvider.get(), this.resourcesProvider.get(), this.checkScanInteractorProvider.get(), this.accountsInteractorProvider.get(), this.errorProvider.get(), this.dateFormatterProvider.get(), this.currencyFormatterProvider.get(), this.maskedNumberFormatterProvider.get(), this.checkScanLabelInteractorProvider.get()));
    }

    /**
     * Static entry for callers that already hold every dependency. It bypasses the providers but
     * keeps the same null check, so it either returns exactly what createPresenter returns or
     * throws.
     */
    public static DepositDetailPresenter proxyCreatePresenter(DepositDetailModule module, Executor executor, DepositDetailView view, Resources resources, CheckScanInteractor checkScanInteractor, AccountsInteractor2 accountsInteractor, ErrorProvider errorProvider, DateFormatter dateFormatter, CurrencyFormatter currencyFormatter, MaskedNumberFormatter maskedNumberFormatter, CheckScanLabelInteractor checkScanLabelInteractor) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, resources, checkScanInteractor, accountsInteractor, errorProvider, dateFormatter, currencyFormatter, maskedNumberFormatter, checkScanLabelInteractor));
    }
}
