package fr.lorveto.android.common.demat.waitingcontracts.contract.pending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingContractFactory {
  public static PendingContractView providePendingContract(PendingViewHolder pendingViewHolder) {
    // Wraps the view held by the pending view holder; Preconditions.checkNotNullFromProvides guards the provided value
    // against null.
    return Preconditions.checkNotNullFromProvides(pendingViewHolder.getView());
  }
}
