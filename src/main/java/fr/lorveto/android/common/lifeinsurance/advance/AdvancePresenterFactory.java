/*
 * Builds the AdvancePresenter for Dagger from the module and six providers: executor, view,
 * interactor, DateFormatter, CurrencyFormatter and ErrorProvider. get() reads all six at call time
 * and passes them in order to AdvanceModule.provideAdvancePresenter. The static proxy accepts the
 * same values directly. Both paths reject a null result.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class AdvancePresenterFactory implements Factory<AdvancePresenter> {
  private final AdvanceModule module;

  private final javax.inject.Provider<Executor> executorProvider;

  /**
   * Yields the view the presenter reports to; through AdvanceModule, this is the
   * ExecutorAdvanceView decorator.
   */
  private final javax.inject.Provider<AdvanceView> advanceViewProvider;

  private final javax.inject.Provider<LifeInsuranceListInteractor> interactorProvider;

  private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

  private final javax.inject.Provider<CurrencyFormatter> amountFormatterProvider;

  /**
   * Maps a LifeInsuranceException to the ErrorDisplayModel that the presenter sends to showError.
   */
  private final javax.inject.Provider<ErrorProvider> errorMapperProvider;

  public AdvancePresenterFactory(
      AdvanceModule module,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<AdvanceView> advanceViewProvider,
      javax.inject.Provider<LifeInsuranceListInteractor> interactorProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider,
      javax.inject.Provider<CurrencyFormatter> amountFormatterProvider,
      javax.inject.Provider<ErrorProvider> errorMapperProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.advanceViewProvider = advanceViewProvider;
    this.interactorProvider = interactorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public AdvancePresenter get() {
    // Every call yields a new implementation wrapped in a new ExecutorAdvancePresenter, each
    // holding the values the providers return at that moment.
    return Preconditions.checkNotNullFromProvides(module.provideAdvancePresenter(executorProvider.get(), advanceViewProvider.get(), interactorProvider.get(), dateFormatterProvider.get(), amountFormatterProvider.get(), errorMapperProvider.get()));
  }

  public static AdvancePresenter proxyProvideAdvancePresenter(
      AdvanceModule module,
      Executor executor,
      AdvanceView advanceView,
      LifeInsuranceListInteractor interactor,
      DateFormatter dateFormatter,
      CurrencyFormatter amountFormatter,
      ErrorProvider errorMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvancePresenter(executor, advanceView, interactor, dateFormatter, amountFormatter, errorMapper));
  }
}
