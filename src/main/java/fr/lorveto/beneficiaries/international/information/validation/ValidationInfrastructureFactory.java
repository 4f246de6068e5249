/*
 * Takes the ValidationView from the ValidationPresenter's getView() and throws a
 * NullPointerException if that view is null.
 */
package fr.lorveto.beneficiaries.international.information.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationView;

public final class ValidationInfrastructureFactory {
  public static ValidationView provideInfrastructure(ValidationPresenter validationPresenter) {
    return Preconditions.checkNotNullFromProvides(validationPresenter.getView());
  }
}
