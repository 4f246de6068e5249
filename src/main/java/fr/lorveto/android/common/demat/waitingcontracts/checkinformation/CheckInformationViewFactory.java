/*
 * Turns the view holder into the CheckInformationView through CheckInformationModule.createView.
 * The module must not return null, or this throws.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInformationViewFactory {
  public static CheckInformationView provide(com.elnovex.executordecorator.ValueHolder<CheckInformationView> decorator) {
    return Preconditions.checkNotNullFromProvides(CheckInformationModule.createView(decorator));
  }
}
