package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder;

/**
 * Provides OperationTypeHolder from a TransferModule fixed at construction. Each get() re-queries
 * the module.
 */
public final class ValidationUnitFactory implements Factory<OperationTypeHolder> {
    public final TransferModule module;

    public ValidationUnitFactory(TransferModule module) {
        this.module = module;
    }

    public static ValidationUnitFactory create(TransferModule module) {
        return new ValidationUnitFactory(module);
    }

    @Override
    public OperationTypeHolder get() {
        return provide(module);
    }

    /**
     * Static form shared by get() and by callers holding the module.
     */
    public static OperationTypeHolder provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideValidationUnitInfrastructure());
    }
}
