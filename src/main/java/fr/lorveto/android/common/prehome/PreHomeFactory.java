/*
 * Dagger factory that gets the PrehomeView other classes receive by passing the holder from its
 * provider to PrehomeViews.unwrapView. The static unwrapPreHome does the same for a holder in
 * hand; both throw if unwrapView yields null.
 */
package fr.lorveto.android.common.prehome;

import javax.inject.Provider;

public final class PreHomeFactory implements dagger.internal.Factory<PrehomeView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<PrehomeView>> holderProvider;

  /**
   * Private; only create builds instances.
   */
  private PreHomeFactory(Provider<com.elnovex.executordecorator.ValueHolder<PrehomeView>> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public PrehomeView get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrehomeViews.unwrapView(holderProvider.get()));
  }

  public static dagger.internal.Factory<PrehomeView> create(Provider<com.elnovex.executordecorator.ValueHolder<PrehomeView>> holderProvider) {
    return new PreHomeFactory(holderProvider);
  }

  public static PrehomeView unwrapPreHome(com.elnovex.executordecorator.ValueHolder<PrehomeView> holder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrehomeViews.unwrapView(holder));
  }
}
