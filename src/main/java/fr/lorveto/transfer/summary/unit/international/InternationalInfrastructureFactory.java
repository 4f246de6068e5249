/*
 * Static Dagger provision helper that exposes the screen's own view as the international summary
 * view, rejecting a null view with NullPointerException.
 */
package fr.lorveto.transfer.summary.unit.international;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryView;

/**
 * Used by the Dagger 2 framework.
 */
public final class InternationalInfrastructureFactory {
  public static InternationalSummaryView provideInfrastructure(InternationalSummaryScreen screen) {
    return Preconditions.checkNotNullFromProvides(screen.getView());
  }
}
