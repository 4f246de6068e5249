/*
 * Returns the CheckInformationActions from CheckInformationModule for the given executor and
 * controller. A null from the module throws instead of being returned.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInformationRequestsFactory {
  public static CheckInformationActions provide(Executor executor, CheckInformationController controller) {
    return Preconditions.checkNotNullFromProvides(CheckInformationModule.createCheckInformationActions(executor, controller));
  }
}
