/*
 * Builds the executor decorator for SavingsHubView: get takes a MainThreadExecutor from its
 * provider and hands it, with the module, to provide, which calls the module's
 * newFamilyViewDecorator.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.SavingsHubView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

/** Provides the savings hub view decorator whose calls run on the given executor. */
public final class DecoratedHubSavingsViewFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<SavingsHubView>> {
  private final FamilyModule module;
  /**
   * Asked again on every get call; nothing is cached in this class.
   */
  private final Provider<MainThreadExecutor> providerProvider;

  public DecoratedHubSavingsViewFactory(
      FamilyModule module, Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<SavingsHubView> get() {
    // The module is consulted on every call, so reuse of one holder across calls depends on
    // scoping outside this class.
    return provide(module, providerProvider.get());
  }

  public static DecoratedHubSavingsViewFactory create(
      FamilyModule module, Provider<MainThreadExecutor> providerProvider) {
    return new DecoratedHubSavingsViewFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<SavingsHubView> provide(
      FamilyModule module, MainThreadExecutor executor) {
    // A null result from the module throws NullPointerException through checkNotNullFromProvides
    // rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.newFamilyViewDecorator(executor));
  }
}
