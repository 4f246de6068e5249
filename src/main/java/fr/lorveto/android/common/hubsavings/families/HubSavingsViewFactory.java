/*
 * Turns a ValueHolder<SavingsHubView> from its provider into the SavingsHubView itself by calling
 * the module's unwrapFamilyView, rejecting a null result.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.SavingsHubView;
import javax.inject.Provider;

public final class HubSavingsViewFactory implements Factory<SavingsHubView> {
  private final FamilyModule module;
  /**
   * Resolved again on every get call; no holder is kept between calls.
   */
  private final Provider<com.elnovex.executordecorator.ValueHolder<SavingsHubView>>
      valueHolderProvider;

  public HubSavingsViewFactory(
      FamilyModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<SavingsHubView>> valueHolderProvider) {
    this.module = module;
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public SavingsHubView get() {
    return provide(module, valueHolderProvider.get());
  }

  public static SavingsHubView provide(
      FamilyModule module, com.elnovex.executordecorator.ValueHolder<SavingsHubView> valueHolder) {
    // What is taken from the holder is the module's choice; a null answer throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapFamilyView(valueHolder));
  }
}
