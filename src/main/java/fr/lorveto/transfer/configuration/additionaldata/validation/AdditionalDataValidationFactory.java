/*
 * Supplies the ValidationView obtained from an AdditionalDataValidationPresenter to dependency
 * injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.additionaldata.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure.ValidationView;

public final class AdditionalDataValidationFactory {
    public static ValidationView provideAdditionalDataValidation(AdditionalDataValidationPresenter additionalDataValidationPresenter) {
        // The view comes from a presenter rather than a holder, so the presenter must return a
        // non-null view whenever this is called, or NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(additionalDataValidationPresenter.getView());
    }
}
