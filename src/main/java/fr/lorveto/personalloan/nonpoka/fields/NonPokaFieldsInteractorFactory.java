/*
 * Creates the BaseFieldsInteractor through NonPokaFieldsModule.createInteractor, which receives
 * the presenter, the save repository and the LoanState in that argument order.
 */
package fr.lorveto.personalloan.nonpoka.fields;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.common.infrastructure.LoanState;
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter;
import fr.lorveto.personalloan.nonpoka.fields.interactor.BaseFieldsInteractor;
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository;

public final class NonPokaFieldsInteractorFactory {
    public static BaseFieldsInteractor provideInteractor(NonPokaFieldsModule nonPokaFieldsModule, BaseFieldsPresenter baseFieldsPresenter, NonPokaSaveRepository nonPokaSaveRepository, LoanState loanState) {
        // If the module returns a null interactor, checkNotNullFromProvides throws a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(nonPokaFieldsModule.createInteractor(baseFieldsPresenter, nonPokaSaveRepository, loanState));
    }
}
