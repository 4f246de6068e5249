/*
 * Gives the graph the SaveView from a SaveViewHolder's getSaveView(), and throws on null.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveView;

public final class ModificationSaveFactory {
  public static SaveView provideSave(SaveViewHolder saveViewHolder) {
    return Preconditions.checkNotNullFromProvides(saveViewHolder.getSaveView());
  }
}
