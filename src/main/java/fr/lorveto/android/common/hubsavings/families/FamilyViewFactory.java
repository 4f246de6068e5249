/*
 * Turns a ValueHolder<SavingsAccountActions> from its provider into the SavingsAccountActions
 * itself by calling the module's unwrapSavingsPresenter, rejecting a null result.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import javax.inject.Provider;

public final class FamilyViewFactory implements Factory<SavingsAccountActions> {
  private final FamilyModule module;
  /**
   * Resolved again on every get call; this class keeps no holder between calls.
   */
  private final Provider<com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>>
      valueHolderProvider;

  public FamilyViewFactory(
      FamilyModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>>
          valueHolderProvider) {
    this.module = module;
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public SavingsAccountActions get() {
    return provide(module, valueHolderProvider.get());
  }

  public static SavingsAccountActions provide(
      FamilyModule module,
      com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> valueHolder) {
    // The module decides what is taken from the holder; a null answer throws NullPointerException
    // rather than being handed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapSavingsPresenter(valueHolder));
  }
}
