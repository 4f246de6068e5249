/*
 * Creates a BaseFieldsInteractor through NonPokaFieldsSecondaryModule.createInteractor and hands
 * it the presenter, save repository and LoanState unchanged.
 */
package fr.lorveto.personalloan.nonpoka.fields;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.common.infrastructure.LoanState;
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter;
import fr.lorveto.personalloan.nonpoka.fields.interactor.BaseFieldsInteractor;
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository;

public final class NonPokaFieldsInteractorModuleFactory {
    public static BaseFieldsInteractor provideInteractor(NonPokaFieldsSecondaryModule nonPokaFieldsSecondaryModule, BaseFieldsPresenter baseFieldsPresenter, NonPokaSaveRepository nonPokaSaveRepository, LoanState loanState) {
        // checkNotNullFromProvides checks the secondary module's result and throws a
        // NullPointerException on null. Every call delegates again, so nothing is reused here.
        return Preconditions.checkNotNullFromProvides(nonPokaFieldsSecondaryModule.createInteractor(baseFieldsPresenter, nonPokaSaveRepository, loanState));
    }
}
