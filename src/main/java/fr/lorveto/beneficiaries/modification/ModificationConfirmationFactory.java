/*
 * Exposes the ConfirmationNavigationView from a ConfirmationViewHolder, and throws a
 * NullPointerException when getConfirmationView() returns null.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationNavigationView;

public final class ModificationConfirmationFactory {
  public static ConfirmationNavigationView provideConfirmation(ConfirmationViewHolder confirmationViewHolder) {
    return Preconditions.checkNotNullFromProvides(confirmationViewHolder.getConfirmationView());
  }
}
