/*
 * Turns a ValueHolder<HubSavingsCallback> from its provider into the HubSavingsCallback itself by
 * calling the module's unwrapAccountSummary, rejecting a null result.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.HubSavingsCallback;
import javax.inject.Provider;

public final class FamilySummaryFactory implements Factory<HubSavingsCallback> {
  private final FamilyModule module;
  /**
   * Resolved again on every get call; this class keeps no holder of its own.
   */
  private final Provider<com.elnovex.executordecorator.ValueHolder<HubSavingsCallback>>
      valueHolderProvider;

  public FamilySummaryFactory(
      FamilyModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<HubSavingsCallback>> valueHolderProvider) {
    this.module = module;
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public HubSavingsCallback get() {
    return provide(module, valueHolderProvider.get());
  }

  public static HubSavingsCallback provide(
      FamilyModule module,
      com.elnovex.executordecorator.ValueHolder<HubSavingsCallback> valueHolder) {
    // The module decides what is taken from the holder; a null answer throws NullPointerException
    // instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapAccountSummary(valueHolder));
  }
}
