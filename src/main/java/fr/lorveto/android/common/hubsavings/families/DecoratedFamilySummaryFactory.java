/*
 * Builds the executor decorator for HubSavingsCallback: get takes a MainThreadExecutor from its
 * provider and passes it, with the module, to provide, which asks the module's
 * newAccountSummaryDecorator for the holder.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.android.common.hubsavings.HubSavingsCallback;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

/** Provides the savings hub callback decorator whose calls run on the given executor. */
public final class DecoratedFamilySummaryFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<HubSavingsCallback>> {
  private final FamilyModule module;
  /**
   * Asked again on every get call; this class caches neither the executor nor the holder it
   * returns.
   */
  private final Provider<MainThreadExecutor> providerProvider;

  public DecoratedFamilySummaryFactory(
      FamilyModule module, Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<HubSavingsCallback> get() {
    // Each call reaches the module again, so any reuse of one holder across calls must come from
    // scoping outside this class.
    return provide(module, providerProvider.get());
  }

  public static DecoratedFamilySummaryFactory create(
      FamilyModule module, Provider<MainThreadExecutor> providerProvider) {
    return new DecoratedFamilySummaryFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<HubSavingsCallback> provide(
      FamilyModule module, MainThreadExecutor executor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller ever receives a null holder.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.newAccountSummaryDecorator(executor));
  }
}
