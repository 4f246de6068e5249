/*
 * Asks the module's provideView for a LifeInsuranceView built from a
 * ValueHolder<LifeInsuranceView> that its provider supplies anew on every get.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LifeInsuranceViewFactory implements Factory<LifeInsuranceView> {
  private final LifeInsurancePresenterModule module;
  private final Provider<com.elnovex.executordecorator.ValueHolder<LifeInsuranceView>> viewProvider;

  public LifeInsuranceViewFactory(
      LifeInsurancePresenterModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<LifeInsuranceView>> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public LifeInsuranceView get() {
    return provide(module, viewProvider.get());
  }

  public static LifeInsuranceView provide(
      LifeInsurancePresenterModule module,
      com.elnovex.executordecorator.ValueHolder<LifeInsuranceView> view) {
    // What provideView takes from the holder is the module's choice; a null answer throws
    // NullPointerException through checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(view));
  }
}
