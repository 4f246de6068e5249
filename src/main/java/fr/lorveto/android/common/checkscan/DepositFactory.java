/*
 * Static helper returning the module's GetDepositDataSource, consumed by
 * DepositSummaryRepositoryFactory; null becomes NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositDataSource;

public final class DepositFactory {

    public static GetDepositDataSource provideDeposit(CheckScanModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getDepositDataSource());
    }
}
