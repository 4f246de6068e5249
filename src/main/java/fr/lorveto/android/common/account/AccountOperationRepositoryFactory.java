/*
 * Supplies an OperationCategoryMapper by asking AccountModule to adapt an
 * OperationCategoryRepository, with Dagger's null check applied to the result.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Preconditions;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.repository.OperationCategoryMapper;

public final class AccountOperationRepositoryFactory {

    /**
     * This class holds no state and offers no get(), so the caller must pass a resolved
     * repository. A null from asCategoryRepository throws at provisioning.
     */
    public static OperationCategoryMapper provideAccountOperationRepository(AccountModule instance, OperationCategoryRepository operationCategoryRepository) {
        return Preconditions.checkNotNullFromProvides(instance.asCategoryRepository(operationCategoryRepository));
    }
}
