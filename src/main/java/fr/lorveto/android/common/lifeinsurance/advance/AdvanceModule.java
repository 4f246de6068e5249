/*
 * Wires the advances list from three parts: a LifeInsuranceListInteractor over the account
 * repository, an AdvancePresenterImpl wrapped in ExecutorAdvancePresenter, and an
 * ExecutorAdvanceView decorator that also serves as the AdvanceView. The presenter's view calls go
 * to the decorator. The decorator replays them through the main thread executor to whatever screen
 * was set on it, and drops them while no screen is set.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

/**
 * Module that provides the presenter, view and interactor for the advances.
 */
public class AdvanceModule {
    public LifeInsuranceListInteractor provideInteractor(LifeInsuranceAccountRepository accountRepository) {
        return new LifeInsuranceListInteractor(accountRepository);
    }

    public AdvancePresenter provideAdvancePresenter(Executor executor,
                                                    AdvanceView advanceView,
                                                    LifeInsuranceListInteractor interactor,
                                                    DateFormatter dateFormatter,
                                                    CurrencyFormatter amountFormatter,
                                                    ErrorProvider errorMapper) {
        AdvancePresenter presenter = new AdvancePresenterImpl(advanceView, interactor, dateFormatter, amountFormatter, errorMapper);
        // The wrapper makes fetchAdvance return at once and run the load on the given executor;
        // without it, the load would run on the caller's thread.
        presenter = new ExecutorAdvancePresenter(executor, presenter);
        return presenter;
    }

    /**
     * Returns the decorator itself, because ExecutorAdvanceView.getDecorated() returns this.
     */
    public AdvanceView provideAdvanceView(com.elnovex.executordecorator.ValueHolder<AdvanceView> decorator) {
        return decorator.getDecorated();
    }

    /**
     * Decorator whose view calls are run by the main thread executor; its target view is set later
     * through setValue().
     */
    public com.elnovex.executordecorator.ValueHolder<AdvanceView> provideViewDecorator(MainThreadExecutor executor) {
        return new ExecutorAdvanceView(executor);
    }
}
