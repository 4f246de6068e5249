/*
 * Provides InternationalTransferState from TransferModule.provideInternationalConfiguration().
 * Only the module is stored, and every get() delegates to the static provide(), which calls the
 * module once per request and throws NullPointerException if it returns null. Whether the state is
 * shared rests with the module.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState;

public final class InternationalUnitInfrastructureFactory implements Factory<InternationalTransferState> {
    public final TransferModule module;

    public InternationalUnitInfrastructureFactory(TransferModule module) {
        this.module = module;
    }

    public static InternationalUnitInfrastructureFactory create(TransferModule module) {
        return new InternationalUnitInfrastructureFactory(module);
    }

    @Override
    public InternationalTransferState get() {
        return provide(module);
    }

    public static InternationalTransferState provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideInternationalConfiguration());
    }
}
