/*
 * View contract that OperationListPresenter drives: the filtered list, a category with its
 * sub-categories, or a single category's details.
 */
package fr.lorveto.android.common.account.operation;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import java.util.List;

public interface OperationListView {
    void showOperations(List<AccountOperation> operations);

    void showOperationGroup(AccountOperation operation, List<AccountOperation> subCategoriesList);

    void showOperationDetails(AccountOperation accountOperation);
}
