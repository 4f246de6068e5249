/*
 * Gives the graph the LoadSelectedListView taken from a SelectedListValueViewHolder, and throws a
 * NullPointerException if getView() returns null.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue;

import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListView;

public final class LoadSelectedListValueInfrastructureFactory {
  public static LoadSelectedListView provideInfrastructure(
      SelectedListValueViewHolder listValueViewHolder) {
    return Preconditions.checkNotNullFromProvides(listValueViewHolder.getView());
  }
}
