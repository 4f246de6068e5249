/*
 * Turns the view holder into the ConfirmationView through ConfirmationModule.createView, and
 * throws on a null result.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmationViewFactory {
  public static ConfirmationView provide(com.elnovex.executordecorator.ValueHolder<ConfirmationView> decorator) {
    return Preconditions.checkNotNullFromProvides(ConfirmationModule.createView(decorator));
  }
}
