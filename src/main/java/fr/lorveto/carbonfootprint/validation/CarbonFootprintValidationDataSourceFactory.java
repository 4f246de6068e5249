package fr.lorveto.carbonfootprint.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationView;

public final class CarbonFootprintValidationDataSourceFactory {
  /**
   * Returns the host's view and fails in Preconditions.checkNotNullFromProvides when the host has none.
   */
  public static ValidationView provideValidationDataSource(ValidationHost instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
