/*
 * Builds the AdvanceDetailPresenter for Dagger from six providers: executor, detail view,
 * interactor, currency formatter, PercentFormatter and ErrorProvider. get() reads every provider
 * in parameter order and hands the values to AdvanceDetailModule.provideDetailPresenter, which
 * returns the executor-wrapped presenter. The static proxy does the same with arguments the caller
 * has already resolved. The presenter reports to whatever the detail view provider yields; through
 * AdvanceDetailModule, that is the executor decorator, not the screen itself.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.formatter.PercentFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

public final class AdvanceDetailPresenterFactory implements Factory<AdvanceDetailPresenter> {
  private final AdvanceDetailModule module;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<AdvanceDetailView> detailViewProvider;

  private final javax.inject.Provider<LifeInsuranceListInteractor> interactorProvider;

  private final javax.inject.Provider<CurrencyFormatter> amountFormatterProvider;

  /**
   * Typed PercentFormatter; the presenter uses it only to format the advance's last rate.
   */
  private final javax.inject.Provider<PercentFormatter> dateFormatterProvider;

  private final javax.inject.Provider<ErrorProvider> errorMapperProvider;

  public AdvanceDetailPresenterFactory(
      AdvanceDetailModule module,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<AdvanceDetailView> detailViewProvider,
      javax.inject.Provider<LifeInsuranceListInteractor> interactorProvider,
      javax.inject.Provider<CurrencyFormatter> amountFormatterProvider,
      javax.inject.Provider<PercentFormatter> dateFormatterProvider,
      javax.inject.Provider<ErrorProvider> errorMapperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.detailViewProvider = detailViewProvider;
    this.interactorProvider = interactorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public AdvanceDetailPresenter get() {
    // Each call creates a new implementation and a new wrapper around it; any scoping is left to
    // the component.
    return Preconditions.checkNotNullFromProvides(module.provideDetailPresenter(executorProvider.get(), detailViewProvider.get(), interactorProvider.get(), amountFormatterProvider.get(), dateFormatterProvider.get(), errorMapperProvider.get()));
  }

  public static AdvanceDetailPresenter proxyProvideDetailPresenter(
      AdvanceDetailModule module,
      Executor executor,
      AdvanceDetailView detailView,
      LifeInsuranceListInteractor interactor,
      CurrencyFormatter amountFormatter,
      PercentFormatter dateFormatter,
      ErrorProvider errorMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailPresenter(executor, detailView, interactor, amountFormatter, dateFormatter, errorMapper));
  }
}
