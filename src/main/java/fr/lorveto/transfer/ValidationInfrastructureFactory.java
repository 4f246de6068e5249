package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.validation.unit.infrastructure.ForeignAmountHolder;

/**
 * Provides ForeignAmountHolder from the module's unit validator. Each get() re-queries the module.
 */
public final class ValidationInfrastructureFactory implements Factory<ForeignAmountHolder> {
    public final TransferModule module;

    public ValidationInfrastructureFactory(TransferModule module) {
        this.module = module;
    }

    public static ValidationInfrastructureFactory create(TransferModule module) {
        return new ValidationInfrastructureFactory(module);
    }

    @Override
    public ForeignAmountHolder get() {
        return provide(module);
    }

    /**
     * Static form shared by get() and direct callers.
     */
    public static ForeignAmountHolder provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUnitValidator());
    }
}
