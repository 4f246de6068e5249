/*
 * Provides TransferState either through get on an instance that holds a TransferStateFactory or
 * through the static method, and both paths end in createTransferState with a null check.
 */
package fr.lorveto.transfer.configuration.unit.international;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState;

public final class InternationalUnitProviderFactory implements Factory<TransferState> {
    public final TransferStateFactory module;

    public InternationalUnitProviderFactory(TransferStateFactory transferStateFactory) {
        this.module = transferStateFactory;
    }

    public static InternationalUnitProviderFactory create(TransferStateFactory transferStateFactory) {
        return new InternationalUnitProviderFactory(transferStateFactory);
    }

    /**
     * Nothing is cached here: every call, including each call to get, invokes createTransferState
     * again.
     */
    public static TransferState provideInternationalInfrastructure(TransferStateFactory transferStateFactory) {
        return Preconditions.checkNotNullFromProvides(transferStateFactory.createTransferState());
    }

    @Override
    public TransferState get() {
        // The instance path reuses the static path, so both share one null check.
        return provideInternationalInfrastructure(this.module);
    }
}
