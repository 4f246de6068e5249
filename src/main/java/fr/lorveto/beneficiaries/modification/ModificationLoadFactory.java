/*
 * Gives the graph the LoadView from a LoadViewHolder's getLoadView(), and throws on null.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadView;

public final class ModificationLoadFactory {
  public static LoadView provideLoad(LoadViewHolder loadViewHolder) {
    return Preconditions.checkNotNullFromProvides(loadViewHolder.getLoadView());
  }
}
