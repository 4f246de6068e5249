/*
 * Supplies the view exposed by PermanentSummaryHolder.getView(), and throws a NullPointerException
 * at injection if the holder returns null.
 */
package fr.lorveto.transfer.summary.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryView;

public final class PermanentSummaryFactory {
  public static PermanentSummaryView create(PermanentSummaryHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
