package fr.lorveto.personalloan.nonpoka.contreproposition;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionView;

/**
 * Binds ContrePropositionView to the view the module itself holds.
 */
public final class ContrepropositionInfrastructureFactory {
    public static ContrePropositionView provideInfrastructure(ContrePropositionModule contrePropositionModule) {
        // The module's getView result is passed through Preconditions.checkNotNullFromProvides on every call.
        return Preconditions.checkNotNullFromProvides(contrePropositionModule.getView());
    }
}
