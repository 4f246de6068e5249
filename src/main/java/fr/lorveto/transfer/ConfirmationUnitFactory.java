/*
 * Supplies TransferSaveDetails from TransferModule.provideUnitConfirmationInfrastructure(). get()
 * defers to the static provide(), which calls the module each time and throws NullPointerException
 * through Dagger's precondition if the module returns null, so injected users never see a null
 * value.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails;

public final class ConfirmationUnitFactory implements Factory<TransferSaveDetails> {
    public final TransferModule module;

    public ConfirmationUnitFactory(TransferModule module) {
        this.module = module;
    }

    public static ConfirmationUnitFactory create(TransferModule module) {
        return new ConfirmationUnitFactory(module);
    }

    @Override
    public TransferSaveDetails get() {
        return provide(module);
    }

    public static TransferSaveDetails provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUnitConfirmationInfrastructure());
    }
}
