/*
 * Dagger Factory yielding the ValidationErrorsInMemory that a ValidationInMemoryFactory creates.
 * get() and the static provideRepository share one null-checked path.
 */
package fr.lorveto.beneficiaries.international.information.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidationRepositoryFactory implements Factory<ValidationErrorsInMemory> {
  public final ValidationInMemoryFactory component;

  public ValidationRepositoryFactory(ValidationInMemoryFactory component) {

    this.component = component;
  }

  public static ValidationRepositoryFactory create(ValidationInMemoryFactory component) {
    return new ValidationRepositoryFactory(component);
  }

  public static ValidationErrorsInMemory provideRepository(ValidationInMemoryFactory component) {
    return Preconditions.checkNotNullFromProvides(component.createValidationErrorsInMemory());
  }

  @Override
  public ValidationErrorsInMemory get() {
    // Each get() calls createValidationErrorsInMemory() again and keeps no instance, so whether
    // callers share one store depends on that method or on scoping.
    return provideRepository(component);
  }
}
