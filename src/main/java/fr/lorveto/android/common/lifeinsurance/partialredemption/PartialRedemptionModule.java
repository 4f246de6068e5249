/*
 * Creation methods for the partial-redemption screen, called by the factories in this package. The
 * presenter is returned wrapped in an ExecutorCallback. The view handed to it is a
 * ThreadSafeViewDecorator that forwards calls through the main-thread executor to whatever view
 * was set on it.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsurancePaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;

import java.util.concurrent.Executor;

public class PartialRedemptionModule {

    /**
     * The MaskedNumberFormatter named dateFormatter is passed to the presenter, which uses it for
     * the redemption's number.
     */
    public PartialRedemptionCallback createPresenter(Executor executor, PartialRedemptionView view, LifeInsurancePaymentInteractor interactor,
                                               CurrencyFormatter amountFormatter, MaskedNumberFormatter dateFormatter, ErrorProvider errorMapper) {
        final PartialRedemptionPresenter presenter = new PartialRedemptionPresenter(view, interactor, amountFormatter, dateFormatter, errorMapper);
        return new ExecutorCallback(executor, presenter);
    }

    public LifeInsurancePaymentInteractor createInteractor(LifeInsurancePaymentRepository repository) {
        return new LifeInsurancePaymentInteractor(repository);
    }

    /**
     * For the decorator built below, getDecorated returns the decorator itself, so the presenter
     * talks to it rather than to the attached view.
     */
    public PartialRedemptionView unwrapView(com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> viewHolder) {
        return viewHolder.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> createViewDecorator(MainThreadExecutor mainThreadExecutor) {
        return new ThreadSafeViewDecorator(mainThreadExecutor);
    }
}
