/*
 * Builds a FamilyView on each get by taking an Executor and a FamilyPresenter from their providers
 * and letting the module combine them through newFamilyPresenter, rejecting a null result.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class FamilyPresenterFactory implements Factory<FamilyView> {
  private final FamilyModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<FamilyPresenter> presenterProvider;

  public FamilyPresenterFactory(
      FamilyModule module,
      Provider<Executor> executorProvider,
      Provider<FamilyPresenter> presenterProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FamilyView get() {
    // The executor is resolved before the presenter, following argument order; neither is cached
    // here.
    return provide(module, executorProvider.get(), presenterProvider.get());
  }

  public static FamilyView provide(
      FamilyModule module, Executor executor, FamilyPresenter presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.newFamilyPresenter(executor, presenter));
  }
}
