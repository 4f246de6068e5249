/*
 * Exposes the ValidationView returned by a ValidationViewHolder, turning a null view into a
 * NullPointerException at provision time instead of an injected null.
 */
package fr.lorveto.personalloan.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.validation.infrastructure.ValidationView;

public final class ValidationInfrastructureFactory {
  /**
   * Returns the holder's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static ValidationView provideValidationInfrastructure(ValidationViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
