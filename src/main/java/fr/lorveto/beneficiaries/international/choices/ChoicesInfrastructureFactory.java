/*
 * Gives the dependency graph the ChoicesView held by a ChoicesViewHolder, and throws a
 * NullPointerException if the holder returns null.
 */
package fr.lorveto.beneficiaries.international.choices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesView;

public final class ChoicesInfrastructureFactory {
  public static ChoicesView provideInfrastructure(ChoicesViewHolder choicesViewHolder) {
    return Preconditions.checkNotNullFromProvides(choicesViewHolder.getView());
  }
}
