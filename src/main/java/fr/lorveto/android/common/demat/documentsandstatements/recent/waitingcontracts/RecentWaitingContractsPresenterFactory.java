/*
 * Supplies a WaitingContractsView by taking a ValueHolder from its provider and passing it to the
 * static WaitingContractsFactory.unwrapView, with a null result rejected. Each get fetches the
 * holder again.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentWaitingContractsPresenterFactory implements Factory<WaitingContractsView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<WaitingContractsView>>
      viewHolderProvider;

  public RecentWaitingContractsPresenterFactory(
      Provider<com.elnovex.executordecorator.ValueHolder<WaitingContractsView>> viewHolderProvider) {
    this.viewHolderProvider = viewHolderProvider;
  }

  @Override
  public WaitingContractsView get() {
    return proxyUnwrapView(viewHolderProvider.get());
  }

  /**
   * If unwrapView returns null, this throws NullPointerException.
   */
  public static WaitingContractsView proxyUnwrapView(
      com.elnovex.executordecorator.ValueHolder<WaitingContractsView> viewHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WaitingContractsFactory.unwrapView(viewHolder));
  }
}
