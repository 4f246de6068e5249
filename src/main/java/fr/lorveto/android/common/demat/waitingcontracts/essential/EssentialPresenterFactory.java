/*
 * Takes the waiting-contracts view out of its value holder through
 * WaitingContractsModule.unwrapView, and a null result throws in
 * Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EssentialPresenterFactory {
  public static WaitingContractsView provideEssentialPresenter(
      ValueHolder<WaitingContractsView> essentialPresenter) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.unwrapView(essentialPresenter));
  }
}
