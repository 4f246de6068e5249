/*
 * Static helper returning the module's AccountEligibility; it throws NullPointerException if
 * provideComptesInteractor yields null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountEligibility;

public final class ComptesInteractorFactory {
  public static AccountEligibility create(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComptesInteractor());
  }
}
