/*
 * Builds a LifeInsuranceHeaderPresenter: get resolves the concrete
 * LifeInsuranceHeaderPresenterImpl and an Executor, then lets the module's providePresenter
 * combine them, rejecting a null result. The executor type here is the plain Executor interface,
 * not MainThreadExecutor.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance;

import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class LifeInsuranceDelegateFactory implements Factory<LifeInsuranceHeaderPresenter> {
  private final LifeInsurancePresenterModule module;
  private final Provider<LifeInsuranceHeaderPresenterImpl> presenterProvider;
  private final Provider<Executor> executorProvider;

  public LifeInsuranceDelegateFactory(
      LifeInsurancePresenterModule module,
      Provider<LifeInsuranceHeaderPresenterImpl> presenterProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LifeInsuranceHeaderPresenter get() {
    // The presenter is resolved before the executor, matching argument order; nothing is cached
    // between calls.
    return provide(module, presenterProvider.get(), executorProvider.get());
  }

  public static LifeInsuranceHeaderPresenter provide(
      LifeInsurancePresenterModule module,
      LifeInsuranceHeaderPresenterImpl presenter,
      Executor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter(presenter, executor));
  }
}
