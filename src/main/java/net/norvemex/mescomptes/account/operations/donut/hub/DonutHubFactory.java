/*
 * Builds the donut hub presenter for the dependency graph. Each call to get() pulls one instance
 * from each of the nine dependency providers and passes them to DonutHubModule.provideDonutHub,
 * which wraps a DonutHubPresenterImpl in an ExecutingDonutHub. The static create method keeps a
 * reusable factory, while the static provideDonutHub builds a presenter directly from values that
 * are already resolved. The factory adds no logic of its own beyond resolving arguments and
 * rejecting a null result.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenter;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.pfm.interactors.DonutInteractor;
import fr.lorveto.rop.interactors.OperationStatistics;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DonutHubFactory implements Factory<DonutHubPresenter> {
  /**
   * Module whose provideDonutHub method does the actual construction; this factory only gathers
   * its arguments.
   */
  public final DonutHubModule module;

  /**
   * Executor handed to ExecutingDonutHub; every loadDonut call on the resulting presenter is
   * queued on it rather than run on the caller's thread.
   */
  public final Provider<Executor> executorProvider;

  /**
   * Supplies the DonutHubView passed to DonutHubPresenterImpl, the object the presenter reports
   * results to.
   */
  public final Provider<DonutHubView> hubListenerProvider;

  /**
   * Repository passed only to the DonutPresenter built inside the module method, together with
   * both formatters.
   */
  public final Provider<OperationCategoryRepository> operationProvider;

  /**
   * The currency and percent formatters both go to the inner DonutPresenter, not to
   * DonutHubPresenterImpl.
   */
  public final Provider<CurrencyFormatter> formatterProvider;

  public final Provider<PercentFormatter> formatProvider;

  public final Provider<OperationStatistics> interactorProvider;

  public final Provider<DonutInteractor> pfmInteractorProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<AccountsInteractor2> comptesInteractorProvider;

  public DonutHubFactory(DonutHubModule module, Provider<Executor> executorProvider,
      Provider<DonutHubView> hubListenerProvider, Provider<OperationCategoryRepository> operationProvider,
      Provider<CurrencyFormatter> formatterProvider, Provider<PercentFormatter> formatProvider,
      Provider<OperationStatistics> interactorProvider, Provider<DonutInteractor> pfmInteractorProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<AccountsInteractor2> comptesInteractorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.hubListenerProvider = hubListenerProvider;
    this.operationProvider = operationProvider;
    this.formatterProvider = formatterProvider;
    this.formatProvider = formatProvider;
    this.interactorProvider = interactorProvider;
    this.pfmInteractorProvider = pfmInteractorProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.comptesInteractorProvider = comptesInteractorProvider;
  }

  @Override
  public DonutHubPresenter get() {
    // Every provider is resolved again on each call and nothing is cached here, so whether
    // instances are shared between presenters depends only on the providers themselves.
    return provideDonutHub(module, executorProvider.get(), hubListenerProvider.get(), operationProvider.get(), formatterProvider.get(), formatProvider.get(), interactorProvider.get(), pfmInteractorProvider.get(), featureFlipperProvider.get(), comptesInteractorProvider.get());
  }

  public static DonutHubFactory create(DonutHubModule module,
      Provider<Executor> executorProvider, Provider<DonutHubView> hubListenerProvider,
      Provider<OperationCategoryRepository> operationProvider,
      Provider<CurrencyFormatter> formatterProvider, Provider<PercentFormatter> formatProvider,
      Provider<OperationStatistics> interactorProvider,
      Provider<DonutInteractor> pfmInteractorProvider, Provider<FeatureFlipper> featureFlipperProvider,
      Provider<AccountsInteractor2> comptesInteractorProvider) {
    // Only stores the providers; no dependency is resolved until get() is called.
    return new DonutHubFactory(module, executorProvider, hubListenerProvider, operationProvider, formatterProvider, formatProvider, interactorProvider, pfmInteractorProvider, featureFlipperProvider, comptesInteractorProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null return from the module method.
   */
  public static DonutHubPresenter provideDonutHub(DonutHubModule module, Executor executor,
      DonutHubView hubListener, OperationCategoryRepository operationProvider,
      CurrencyFormatter formatter, PercentFormatter formatProvider,
      OperationStatistics interactor, DonutInteractor pfmInteractor, FeatureFlipper featureFlipper,
      AccountsInteractor2 comptesInteractor) {
    // Passes the nine resolved values through in the same order as the module method's parameters.
    return Preconditions.checkNotNullFromProvides(module.provideDonutHub(executor, hubListener, operationProvider, formatter, formatProvider, interactor, pfmInteractor, featureFlipper, comptesInteractor));
  }
}
