/*
 * Builds the checks presenter for Dagger. get() asks each of its eight providers for a value and
 * passes them, in createPresenter's parameter order, to DepositChecksFactory.createPresenter;
 * proxyCreatePresenter does the same with values the caller already holds. Both paths send the
 * result through Preconditions.checkNotNullFromProvides, which throws a NullPointerException if
 * the factory returns null.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The module is a DepositChecksFactory instance whose createPresenter is called directly; only its
 * dependencies go through providers.
 */
public final class ChecksPresenterFactory implements Factory<ChecksPresenter> {
    private final DepositChecksFactory module;
    private final Provider<Executor> executorProvider;
    private final Provider<DepositChecksView> viewProvider;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<ErrorProvider> errorProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<CheckImageCache> checkImageCacheProvider;
    private final Provider<CheckScanInteractor> checkScanInteractorProvider;

    /**
     * Only stores its arguments. No provider is called until get(), so a null provider shows up
     * only at that point.
     */
    public ChecksPresenterFactory(DepositChecksFactory module, Provider<Executor> executorProvider, Provider<DepositChecksView> viewProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ErrorProvider> errorProvider, Provider<Resources> resourcesProvider, Provider<CheckImageCache> checkImageCacheProvider, Provider<CheckScanInteractor> checkScanInteractorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.viewProvider = viewProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.errorProvider = errorProvider;
        this.resourcesProvider = resourcesProvider;
        this.checkImageCacheProvider = checkImageCacheProvider;
        this.checkScanInteractorProvider = checkScanInteractorProvider;
    }

    @Override
    public ChecksPresenter get() {
        // The providers are called afresh each time, so two get() calls make two createPresenter
        // calls and, unless the module hands back a shared instance, yield two presenters.
        return Preconditions.checkNotNullFromProvides(this.module.createPresenter(this.executorProvider.get(), this.viewProvider.get(), this.currencyFormatterProvider.get(), this.dateFormatterProvider.get(), this.errorProvider.get(), this.resourcesProvider.get(), this.checkImageCacheProvider.get(), this.checkScanInteractorProvider.get()));
    }

    /**
     * For callers that hold the dependencies already; it skips the providers but keeps the same
     * null check.
     */
    public static ChecksPresenter proxyCreatePresenter(DepositChecksFactory instance, Executor executor, DepositChecksView view, CurrencyFormatter currencyFormatter, DateFormatter dateFormatter, ErrorProvider errorProvider, Resources resources, CheckImageCache checkImageCache, CheckScanInteractor checkScanInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, view, currencyFormatter, dateFormatter, errorProvider, resources, checkImageCache, checkScanInteractor));
    }
}
