package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.repository.OperationCategoryMapper;

/**
 * This adapts an OperationCategoryRepository into an OperationCategoryMapper through
 * asCategoryRepository. Only the static method is here.
 */
public final class AccountOperationRepositoryFactory implements Factory<OperationCategoryMapper> {

    public static OperationCategoryMapper provideAccountOperationRepository(AccountModule instance, OperationCategoryRepository operationCategoryRepository) {
        return Preconditions.e(instance.asCategoryRepository(operationCategoryRepository));
    }
}
