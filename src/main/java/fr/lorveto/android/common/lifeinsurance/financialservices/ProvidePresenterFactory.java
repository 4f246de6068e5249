/*
 * Produces the financial-services presenter for injection. get pulls one value from each of the
 * seven providers, in constructor order, and passes them to the static provide. provide calls
 * FinancialServicesModule.providePresenter and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails at once. The result is
 * an ExecutorPresenter wrapping a new FinancialServicesPresenterImpl.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceDetailInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<FinancialServicesPresenter> {
  private final FinancialServicesModule module;

  private final Provider<Executor> executorProvider;

  /**
   * Whatever this yields is the view the inner presenter reports to; its callbacks run on the
   * thread that executes load.
   */
  private final Provider<FinancialServicesView> viewProvider;

  private final Provider<LifeInsuranceDetailInteractor> interactorProvider;

  private final Provider<FinancialServiceLabels> labelsProvider;

  private final Provider<CurrencyFormatter> amountFormatterProvider;

  /**
   * The PercentFormatter held here is the one the presenter uses for target-support percentages.
   */
  private final Provider<PercentFormatter> dateFormatterProvider;

  private final Provider<ErrorProvider> errorConverterProvider;

  public ProvidePresenterFactory(FinancialServicesModule module,
      Provider<Executor> executorProvider, Provider<FinancialServicesView> viewProvider,
      Provider<LifeInsuranceDetailInteractor> interactorProvider,
      Provider<FinancialServiceLabels> labelsProvider,
      Provider<CurrencyFormatter> amountFormatterProvider,
      Provider<PercentFormatter> dateFormatterProvider,
      Provider<ErrorProvider> errorConverterProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.labelsProvider = labelsProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public FinancialServicesPresenter get() {
    // Each get calls every provider again and builds a new pair of presenters.
    return provide(module, executorProvider.get(), viewProvider.get(), interactorProvider.get(), labelsProvider.get(), amountFormatterProvider.get(), dateFormatterProvider.get(), errorConverterProvider.get());
  }

  public static FinancialServicesPresenter provide(FinancialServicesModule instance,
      Executor executor, FinancialServicesView view, LifeInsuranceDetailInteractor interactor,
      FinancialServiceLabels labels, CurrencyFormatter amountFormatter, PercentFormatter dateFormatter,
      ErrorProvider errorConverter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(executor, view, interactor, labels, amountFormatter, dateFormatter, errorConverter));
  }
}
