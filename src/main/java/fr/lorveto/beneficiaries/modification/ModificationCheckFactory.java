/*
 * Gives the graph the NameCheckView from a ViewBundle's getCheckView(), and throws on null.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.infrastructure.check.NameCheckView;

public final class ModificationCheckFactory {
  public static NameCheckView provideCheck(ViewBundle viewBundle) {
    return Preconditions.checkNotNullFromProvides(viewBundle.getCheckView());
  }
}
