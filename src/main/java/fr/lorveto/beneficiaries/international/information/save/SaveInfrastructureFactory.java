/*
 * Gives the graph the SaveInformationView held by a SaveViewHolder, and throws a
 * NullPointerException when getView() returns null.
 */
package fr.lorveto.beneficiaries.international.information.save;

import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationView;

public final class SaveInfrastructureFactory {
  public static SaveInformationView provideInfrastructure(SaveViewHolder saveViewHolder) {
    return Preconditions.checkNotNullFromProvides(saveViewHolder.getView());
  }
}
