/*
 * Returns the view held by a ConfirmationViewHolder, throwing NullPointerException when the holder
 * gives back null.
 */
package fr.lorveto.demat.subscription.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationView;

public final class ConfirmationFactory {

  public static ConfirmationView unwrap(ConfirmationViewHolder holder) {
    return Preconditions.checkNotNullFromProvides(holder.getView());
  }
}
