/*
 * Reads the confirmation view from the view holder in the static provider, rejecting null with
 * NullPointerException; get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationView;

public final class EmailConfirmationInfrastructureFactory implements Factory<ConfirmationView> {
  @Override
  public ConfirmationView get() {
    throw new UnsupportedOperationException();
  }

  public static ConfirmationView provideInfrastructure(ConfirmationViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
