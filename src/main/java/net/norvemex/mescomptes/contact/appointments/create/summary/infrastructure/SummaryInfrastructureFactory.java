/*
 * Supplies the summary view by asking the holder for its view, and throws a NullPointerException
 * instead of returning null.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryInfrastructureFactory {
  public static SummaryView provideSummary(SummaryViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
