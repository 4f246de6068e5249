/*
 * Gives the graph the ConfirmationView from a ViewBundle's getConfirmView(), and throws a
 * NullPointerException on null.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationView;

public final class ModificationConfirmationServiceFactory {
  public static ConfirmationView provideConfirmationService(ViewBundle viewBundle) {
    return Preconditions.checkNotNullFromProvides(viewBundle.getConfirmView());
  }
}
