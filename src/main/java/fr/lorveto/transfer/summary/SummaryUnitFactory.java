/*
 * Supplies the unit summary view taken from the holder, and rejects a null view with a
 * NullPointerException.
 */
package fr.lorveto.transfer.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.summary.unit.common.UnitSummaryView;

public final class SummaryUnitFactory {
  public static UnitSummaryView create(SummaryViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
