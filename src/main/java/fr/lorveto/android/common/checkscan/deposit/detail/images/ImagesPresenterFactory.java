/*
 * Builds the image presenter for Dagger. get() asks each of its seven providers for a value and
 * passes them, in createPresenter's parameter order, to DepositImagesFactory.createPresenter;
 * proxyCreatePresenter does the same for callers that hold the values already. Both paths pass the
 * result through Preconditions.checkNotNullFromProvides, so a null from the factory becomes a
 * NullPointerException instead of a null presenter.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The module instance is used directly, while each dependency, including the shared image cache,
 * is fetched through its provider on every get().
 */
public final class ImagesPresenterFactory implements Factory<ImagePresenter> {
    private final DepositImagesFactory module;
    private final Provider<Executor> executorProvider;
    private final Provider<DepositImageView> viewProvider;
    private final Provider<CheckImageCache> checkImageCacheProvider;
    private final Provider<ErrorProvider> errorProvider;
    private final Provider<CheckScanInteractor> checkScanInteractorProvider;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Stores its arguments without calling any provider, so a null provider only fails later, when
     * get() dereferences it.
     */
    public ImagesPresenterFactory(DepositImagesFactory module, Provider<Executor> executorProvider, Provider<DepositImageView> viewProvider, Provider<CheckImageCache> checkImageCacheProvider, Provider<ErrorProvider> errorProvider, Provider<CheckScanInteractor> checkScanInteractorProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.viewProvider = viewProvider;
        this.checkImageCacheProvider = checkImageCacheProvider;
        this.errorProvider = errorProvider;
        this.checkScanInteractorProvider = checkScanInteractorProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ImagePresenter get() {
        // Each call fetches every dependency anew and calls createPresenter again; whether two
        // calls return one presenter depends only on what the module returns.
        return Preconditions.checkNotNullFromProvides(this.module.createPresenter(this.executorProvider.get(), this.viewProvider.get(), this.checkImageCacheProvider.get(), this.errorProvider.get(), this.checkScanInteractorProvider.get(), this.currencyFormatterProvider.get(), this.resourcesProvider.get()));
    }

    /**
     * For callers with every dependency in hand; it bypasses the providers but applies the same
     * null check.
     */
    public static ImagePresenter proxyCreatePresenter(DepositImagesFactory instance, Executor executor, DepositImageView view, CheckImageCache checkImageCache, ErrorProvider errorProvider, CheckScanInteractor checkScanInteractor, CurrencyFormatter currencyFormatter, Resources resources) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, view, checkImageCache, errorProvider, checkScanInteractor, currencyFormatter, resources));
    }
}
