/*
 * Dagger factory for the donut presenter. It holds one Provider for each value
 * DonutModule.provideDonutPresenter takes besides the module. Each get call pulls a value from all
 * eight providers, passes them in order to the module and returns the null-checked result. The
 * static proxy method gives code with ready values the same call and null check.
 */
package net.norvemex.mescomptes.account.operations.donut;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.donut.DonutPresenter;
import fr.lorveto.android.common.account.operation.donut.DonutView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.PeriodOperationReports;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.account.operations.OperationDisplayMapper;

public final class DonutPresenterFactory implements Factory<DonutPresenter> {
  /**
   * Module whose provideDonutPresenter wraps a DonutPresenterImpl in an ExecutorDonutPresenter.
   */
  public final DonutModule module;

  public final Provider<Executor> executorProvider;

  /**
   * When filled from DonutProvidesFactory, this yields the DonutPresenterDispatcher built by
   * DonutModule. The presenter then reaches the real view only through the dispatcher's executor.
   */
  public final Provider<DonutView> donutProvider;

  public final Provider<OperationCategoryRepository> operationProvider;

  public final Provider<CurrencyFormatter> formatterProvider;

  public final Provider<ErrorProvider> coreProvider;

  public final Provider<PeriodOperationReports> interactorsProvider;

  public final Provider<OperationDisplayMapper> operationsProvider;

  /**
   * Supplies the DateFormatter, kept apart from formatterProvider, which supplies the
   * CurrencyFormatter; both are passed to the module in their own positions.
   */
  public final Provider<DateFormatter> formatterFProvider;

  /**
   * Providers are only stored here; no dependency is resolved until get runs.
   */
  public DonutPresenterFactory(DonutModule module, Provider<Executor> executorProvider,
      Provider<DonutView> donutProvider, Provider<OperationCategoryRepository> operationProvider,
      Provider<CurrencyFormatter> formatterProvider, Provider<ErrorProvider> coreProvider,
      Provider<PeriodOperationReports> interactorsProvider,
      Provider<OperationDisplayMapper> operationsProvider,
      Provider<DateFormatter> formatterFProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.donutProvider = donutProvider;
    this.operationProvider = operationProvider;
    this.formatterProvider = formatterProvider;
    this.coreProvider = coreProvider;
    this.interactorsProvider = interactorsProvider;
    this.operationsProvider = operationsProvider;
    this.formatterFProvider = formatterFProvider;
  }

  public static DonutPresenterFactory create(DonutModule module,
      Provider<Executor> executorProvider, Provider<DonutView> donutProvider,
      Provider<OperationCategoryRepository> operationProvider,
      Provider<CurrencyFormatter> formatterProvider, Provider<ErrorProvider> coreProvider,
      Provider<PeriodOperationReports> interactorsProvider,
      Provider<OperationDisplayMapper> operationsProvider,
      Provider<DateFormatter> formatterFProvider) {
    return new DonutPresenterFactory(module, executorProvider, donutProvider, operationProvider, formatterProvider, coreProvider, interactorsProvider, operationsProvider, formatterFProvider);
  }

  public static DonutPresenter proxyProvideDonutPresenter(DonutModule instance, Executor executor,
      DonutView donutView, OperationCategoryRepository operationCategoryRepository,
      CurrencyFormatter currencyFormatter, ErrorProvider core, PeriodOperationReports interactors,
      OperationDisplayMapper mapper, DateFormatter dateFormatter) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned, so it is checked
    // rather than handed on as is.
    return Preconditions.checkNotNullFromProvides(instance.provideDonutPresenter(executor, donutView, operationCategoryRepository, currencyFormatter, core, interactors, mapper, dateFormatter));
  }

  @Override
  public DonutPresenter get() {
    // The eight providers are read in the order of provideDonutPresenter's parameters. Every call
    // reads them all again, so each get builds a new presenter around whatever the providers
    // return at that moment.
    return proxyProvideDonutPresenter(module, executorProvider.get(), donutProvider.get(), operationProvider.get(), formatterProvider.get(), coreProvider.get(), interactorsProvider.get(), operationsProvider.get(), formatterFProvider.get());
  }
}
