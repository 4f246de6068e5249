/*
 * Supplies the objects of the financial-services screen for dependency injection. providePresenter
 * wraps a FinancialServicesPresenterImpl in an ExecutorPresenter so that load runs on the given
 * executor. provideViewDecorator builds an ExecutingView on the MainThreadExecutor, and unwrapView
 * hands that same ExecutingView out as a FinancialServicesView. View calls made by the presenter
 * can therefore go back through the main-thread executor, while the screen itself is attached
 * later through setValue.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import java.util.concurrent.Executor;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceDetailInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

public class FinancialServicesModule {


    public LifeInsuranceDetailInteractor provideInteractor(LifeInsuranceDetailRepository repository) {
        return new LifeInsuranceDetailInteractor(repository);
    }

    /**
     * The inner presenter holds the view and does the work; the outer one only schedules it.
     */
    public FinancialServicesPresenter providePresenter(Executor executor,
                                                FinancialServicesView view,
                                                LifeInsuranceDetailInteractor interactor,
                                                FinancialServiceLabels labels,
                                                CurrencyFormatter amountFormatter,
                                                PercentFormatter dateFormatter,
                                                ErrorProvider errorConverter) {

        return new ExecutorPresenter(executor, new FinancialServicesPresenterImpl(view,
                interactor, labels, amountFormatter, dateFormatter, errorConverter));
    }

    /**
     * The presenter gets the decorator itself, because getDecorated returns the ExecutingView, not the
     * screen.
     */
    public FinancialServicesView unwrapView(com.elnovex.executordecorator.ValueHolder<FinancialServicesView> view) {
        return view.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<FinancialServicesView> provideViewDecorator(MainThreadExecutor executor) {
        return new ExecutingView(executor);
    }
}
