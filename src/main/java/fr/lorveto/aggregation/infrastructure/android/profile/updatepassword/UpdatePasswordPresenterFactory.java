/*
 * Builds the UpdatePasswordActions presenter. get resolves six dependencies from their providers,
 * and the static create passes them with the held UpdatePasswordModule to createPresenter. The
 * dependencies are a post-execution Executor, the UpdatePasswordView, an error presenter, the
 * profile interactor, a bank-info service and Android Resources. Nothing is cached here, and every
 * get asks the module again.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.shared.error.ErrorPresenter;

public final class UpdatePasswordPresenterFactory implements Factory<UpdatePasswordActions> {
  public final UpdatePasswordModule instance;
  /**
   * A plain Executor that createPresenter receives as its post-execution thread; it is a different
   * type from the MainThreadExecutor that the view decorator uses.
   */
  public final Provider<Executor> postExecutionThreadProvider;
  public final Provider<UpdatePasswordView> androidView5Provider;
  public final Provider<ErrorPresenter> errorPresenterProvider;
  public final Provider<AggregationProfileInteractor> interactorProfileProvider;
  public final Provider<BankInfoService> bankInfoServiceProvider;
  public final Provider<Resources> resourcesProvider;

  public UpdatePasswordPresenterFactory(UpdatePasswordModule instance, Provider<Executor> postExecutionThreadProvider, Provider<UpdatePasswordView> androidView5Provider, Provider<ErrorPresenter> errorPresenterProvider, Provider<AggregationProfileInteractor> interactorProfileProvider, Provider<BankInfoService> bankInfoServiceProvider, Provider<Resources> resourcesProvider) {
    this.instance = instance;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.androidView5Provider = androidView5Provider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.interactorProfileProvider = interactorProfileProvider;
    this.bankInfoServiceProvider = bankInfoServiceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UpdatePasswordActions get() {
    // Providers are asked in argument order on every call; any that throws stops the build before
    // createPresenter runs.
    return create(instance, postExecutionThreadProvider.get(), androidView5Provider.get(), errorPresenterProvider.get(), interactorProfileProvider.get(), bankInfoServiceProvider.get(), resourcesProvider.get());
  }

  public static UpdatePasswordActions create(UpdatePasswordModule instance, Executor postExecutionThread,
      UpdatePasswordView androidView5, ErrorPresenter errorPresenter,
      AggregationProfileInteractor interactorProfile, BankInfoService bankInfoService,
      Resources resources) {
    // A null from createPresenter makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(postExecutionThread, androidView5, errorPresenter, interactorProfile, bankInfoService, resources));
  }
}
