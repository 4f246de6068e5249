/*
 * Wires the advance detail screen from three parts: an interactor over the account repository, a
 * presenter whose fetchDetail calls are posted to an Executor, and a view that is an
 * ExecutorAdvanceDetailView forwarding results through the main thread executor. Results reach a
 * screen only after it is attached to that decorator through setValue(). The decorator injected
 * into the presenter and the one the screen is attached to must therefore be the same instance, or
 * the presenter's output is dropped.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

/**
 * Module that provides the presenter, view and interactor for the advance detail.
 */
public class AdvanceDetailModule {

    public LifeInsuranceListInteractor provideInteractor(LifeInsuranceAccountRepository accountRepository) {
        return new LifeInsuranceListInteractor(accountRepository);
    }

    public AdvanceDetailPresenter provideDetailPresenter(Executor executor,
                                                         AdvanceDetailView detailView,
                                                         LifeInsuranceListInteractor interactor,
                                                         CurrencyFormatter amountFormatter,
                                                         PercentFormatter dateFormatter,
                                                         ErrorProvider errorMapper) {
        AdvanceDetailPresenter presenter = new AdvanceDetailPresenterImpl(detailView, interactor, amountFormatter, dateFormatter, errorMapper);
        // The implementation is built first and then wrapped, so the returned presenter only
        // queues fetchDetail on the executor; the implementation does the load and the view calls
        // when that task runs.
        presenter = new ExecutorAdvanceDetailPresenter(executor, presenter);
        return presenter;
    }

    /**
     * Returns the decorator itself, because ExecutorAdvanceDetailView.getDecorated() returns this.
     */
    public AdvanceDetailView provideDetailView(com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> decorator) {
        return decorator.getDecorated();
    }

    /**
     * New decorator with no view; one must be attached through setValue() before results show.
     */
    public com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> provideDetailViewDecorator(MainThreadExecutor executor) {
        return new ExecutorAdvanceDetailView(executor);
    }
}
