/*
 * Static Dagger provision helper that returns the views object's internal validation view,
 * throwing NullPointerException if it is null.
 */
package fr.lorveto.transfer.validation.unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.validation.unit.internal.infrastructure.ValidationView;

/**
 * Used by the Dagger 2 framework.
 */
public final class InternalInfrastructureFactory {
  public static ValidationView provideInfrastructure(TransferValidationViews views) {
    return Preconditions.checkNotNullFromProvides(views.getInternalView());
  }
}
