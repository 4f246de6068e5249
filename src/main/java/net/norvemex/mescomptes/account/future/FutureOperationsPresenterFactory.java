/*
 * Supplies the presenter by pulling every dependency from its provider and passing them, in the
 * module's parameter order, to createPresenter. The two FutureRopInteractor providers have the
 * same type, so their positions here and in provide must stay matched to the module's
 * mainThreadRopInteractor and interactor parameters. The static provide rejects a null result from
 * the module.
 */
package net.norvemex.mescomptes.account.future;

import android.content.res.Resources;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.rop.interactors.RopDependencies;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class FutureOperationsPresenterFactory implements Factory<ToggleListener> {
  private final FutureOperationsModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<RopDependencies> ropDependenciesProvider;

  private final Provider<FutureRopInteractor> mainThreadRopInteractorProvider;

  private final Provider<FutureView> viewProvider;

  private final Provider<FutureRopInteractor> interactorProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Providers are stored as given; nothing is fetched until get.
   */
  public FutureOperationsPresenterFactory(FutureOperationsModule module,
      Provider<Executor> executorProvider, Provider<RopDependencies> ropDependenciesProvider,
      Provider<FutureRopInteractor> mainThreadRopInteractorProvider, Provider<FutureView> viewProvider,
      Provider<FutureRopInteractor> interactorProvider, Provider<ErrorProvider> errorProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.ropDependenciesProvider = ropDependenciesProvider;
    this.mainThreadRopInteractorProvider = mainThreadRopInteractorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorProvider = errorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ToggleListener get() {
    // Each get fetches all nine dependencies anew, including the view, and builds a new presenter.
    return provide(module,executorProvider.get(),ropDependenciesProvider.get(),mainThreadRopInteractorProvider.get(),viewProvider.get(),interactorProvider.get(),errorProvider.get(),dateFormatterProvider.get(),currencyFormatterProvider.get(),resourcesProvider.get());
  }

  public static ToggleListener provide(FutureOperationsModule instance,
      Executor executor, RopDependencies ropDependencies, FutureRopInteractor mainThreadRopInteractor, FutureView view,
      FutureRopInteractor interactor, ErrorProvider errorProvider, DateFormatter dateFormatter,
      CurrencyFormatter currencyFormatter, Resources resources) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(executor,ropDependencies,mainThreadRopInteractor,view,interactor,errorProvider,dateFormatter,currencyFormatter,resources));
  }
}
