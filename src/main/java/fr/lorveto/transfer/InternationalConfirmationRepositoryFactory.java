/*
 * Provides UnitInternationalTransferConfirmationDetails by calling
 * TransferModule.provideInternationalConfirmationRepository(). create() wraps a module into a
 * factory; get() and the static provide() then call that module method on every request. This
 * factory therefore adds no scoping of its own, and a null value raises NullPointerException.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.confirmation.unit.international.repository.UnitInternationalTransferConfirmationDetails;

public final class InternationalConfirmationRepositoryFactory implements Factory<UnitInternationalTransferConfirmationDetails> {
    public final TransferModule module;

    public InternationalConfirmationRepositoryFactory(TransferModule module) {
        this.module = module;
    }

    public static InternationalConfirmationRepositoryFactory create(TransferModule module) {
        return new InternationalConfirmationRepositoryFactory(module);
    }

    @Override
    public UnitInternationalTransferConfirmationDetails get() {
        return provide(module);
    }

    public static UnitInternationalTransferConfirmationDetails provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideInternationalConfirmationRepository());
    }
}
