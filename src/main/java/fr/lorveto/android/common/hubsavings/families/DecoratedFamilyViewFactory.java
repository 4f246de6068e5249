/*
 * Builds the executor decorator for SavingsAccountActions: get takes a MainThreadExecutor from its
 * provider and passes it, with the module, to provide, which delegates to the module's
 * newSavingsPresenterDecorator.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

/** Provides the savings account view decorator whose calls run on the given executor. */
public final class DecoratedFamilyViewFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<SavingsAccountActions>> {
  private final FamilyModule module;
  /**
   * Resolved again on every get call; this class keeps no executor or holder between calls.
   */
  private final Provider<MainThreadExecutor> providerProvider;

  public DecoratedFamilyViewFactory(
      FamilyModule module, Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> get() {
    // Every call reaches the module again, so sharing one holder across calls depends on scoping
    // outside this class.
    return provide(module, providerProvider.get());
  }

  public static DecoratedFamilyViewFactory create(
      FamilyModule module, Provider<MainThreadExecutor> providerProvider) {
    return new DecoratedFamilyViewFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> provide(
      FamilyModule module, MainThreadExecutor executor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null instead of
    // passing a null holder on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.newSavingsPresenterDecorator(executor));
  }
}
