/*
 * Dagger factory producing the partial-redemption PartialRedemptionCallback by way of
 * PartialRedemptionModule.createPresenter. Each get call pulls a value from each of its six
 * providers and passes them, with the module, to the static providePresenter. providePresenter
 * then builds the presenter wrapped in an ExecutorCallback.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import dagger.internal.Factory;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsurancePaymentInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PartialRedemptionPresenterFactory implements Factory<PartialRedemptionCallback> {
    private final PartialRedemptionModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<PartialRedemptionView> viewProvider;
    private final Provider<LifeInsurancePaymentInteractor> interactorProvider;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<MaskedNumberFormatter> maskedNumberFormatterProvider;
    private final Provider<ErrorProvider> errorProvider;



    public PartialRedemptionPresenterFactory(PartialRedemptionModule module, Provider<Executor> executorProvider,
                                             Provider<PartialRedemptionView> viewProvider, Provider<LifeInsurancePaymentInteractor> interactorProvider,
                                             Provider<CurrencyFormatter> currencyFormatterProvider, Provider<MaskedNumberFormatter> maskedNumberFormatterProvider,
                                             Provider<ErrorProvider> errorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.maskedNumberFormatterProvider = maskedNumberFormatterProvider;
        this.errorProvider = errorProvider;
    }

    /**
     * Can be called without a factory instance; checkNotNullFromProvides turns a null from the
     * module into a NullPointerException.
     */
    public static PartialRedemptionCallback providePresenter (PartialRedemptionModule module, Executor executor, PartialRedemptionView view,
                                                              LifeInsurancePaymentInteractor interactor, CurrencyFormatter amountFormatter,
                                                              MaskedNumberFormatter dateFormatter, ErrorProvider errorMapper){
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, interactor, amountFormatter, dateFormatter, errorMapper));
    }

    @Override
    public PartialRedemptionCallback get() {
        // The providers are read in the order of createPresenter's parameters: executor, view,
        // interactor, currency formatter, masked-number formatter, error mapper. Nothing is
        // cached, so each call builds a new presenter and wrapper.
        return providePresenter(module, executorProvider.get(), viewProvider.get(), interactorProvider.get(), currencyFormatterProvider.get(),
                maskedNumberFormatterProvider.get(), errorProvider.get());
    }
}
