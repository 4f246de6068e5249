/*
 * Static Dagger provision helper that builds the checking interactor from the operation repository
 * and the general interactor through the module, throwing NullPointerException if the module
 * returns null.
 */
package fr.lorveto.android.common.account.operation.check;

import dagger.internal.Preconditions;
import fr.lorveto.rop.interactors.RopCheckingInteractor;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.repository.OperationRepository;

public final class CheckInteractorFactory {
    public static RopCheckingInteractor provideInteractor(final CheckingModule module, final OperationRepository repository, final RopInteractor operationsInteractor) {
        return Preconditions.checkNotNullFromProvides(module.createRopCheckingInteractor(repository, operationsInteractor));
    }
}
