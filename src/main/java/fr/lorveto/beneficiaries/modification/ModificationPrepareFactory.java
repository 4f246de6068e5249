/*
 * Gives the graph the PrepareView from a ViewBundle's getPrepareView(), and throws on null.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareView;

public final class ModificationPrepareFactory {
  public static PrepareView providePrepare(ViewBundle viewBundle) {
    return Preconditions.checkNotNullFromProvides(viewBundle.getPrepareView());
  }
}
