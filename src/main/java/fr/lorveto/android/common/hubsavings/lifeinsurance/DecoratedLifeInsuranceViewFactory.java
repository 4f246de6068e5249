/*
 * Builds the executor decorator for LifeInsuranceView: get takes a MainThreadExecutor from its
 * provider and passes it, with the module, to provide, which asks the module's
 * provideViewDecorator for the holder.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

/** Provides the life insurance view decorator whose calls run on the given executor. */
public final class DecoratedLifeInsuranceViewFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<LifeInsuranceView>> {
  private final LifeInsurancePresenterModule module;
  /**
   * Asked again on every get call; this class caches neither the executor nor the holder it
   * returns.
   */
  private final Provider<MainThreadExecutor> providerProvider;

  public DecoratedLifeInsuranceViewFactory(
      LifeInsurancePresenterModule module, Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<LifeInsuranceView> get() {
    // Each call reaches the module again, so sharing one holder across calls depends on scoping
    // outside this class.
    return provide(module, providerProvider.get());
  }

  public static DecoratedLifeInsuranceViewFactory create(
      LifeInsurancePresenterModule module, Provider<MainThreadExecutor> providerProvider) {
    return new DecoratedLifeInsuranceViewFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<LifeInsuranceView> provide(
      LifeInsurancePresenterModule module, MainThreadExecutor executor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller receives a null holder.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewDecorator(executor));
  }
}
