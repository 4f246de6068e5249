/*
 * Static Dagger provision helper that exposes the external validation view held by the views
 * object, throwing NullPointerException if it is null.
 */
package fr.lorveto.transfer.validation.unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.validation.unit.external.infrastructure.TransferValidationView;

/**
 * Used by the Dagger 2 framework.
 */
public final class ExternalInfrastructureFactory {
  public static TransferValidationView provideInfrastructure(TransferValidationViews views) {
    return Preconditions.checkNotNullFromProvides(views.getExternalView());
  }
}
