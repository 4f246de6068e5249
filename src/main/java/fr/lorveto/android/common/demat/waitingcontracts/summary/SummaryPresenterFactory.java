/*
 * Takes the summary view out of its value holder through WaitingContractsModule.unwrapSummaryView,
 * and a null result throws in Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryPresenterFactory {
  public static WaitingContractSummaryView provideSummaryPresenter(
      ValueHolder<WaitingContractSummaryView> waitingContractSummaryPresenter) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.unwrapSummaryView(waitingContractSummaryPresenter));
  }
}
