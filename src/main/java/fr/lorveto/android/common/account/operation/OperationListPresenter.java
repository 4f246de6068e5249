/*
 * Drives an operation category list. applyFilter fetches the categories matching the debit and
 * credit flags and shows them. A selection either opens that category's details or, when the
 * repository returns sub-categories for it, a group listing them.
 */
package fr.lorveto.android.common.account.operation;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;

import java.util.List;

public class OperationListPresenter {
    public final OperationCategoryRepository operationRepository;
    public final OperationListView view;

    public OperationListPresenter(OperationCategoryRepository operationRepository, OperationListView view) {
        this.operationRepository = operationRepository;
        this.view = view;
    }

    public void applyFilter(boolean showDebit, boolean showCredit) {
        view.showOperations(operationRepository.getCategoriesByType(showDebit, showCredit));
    }

    public void onOperationSelected(AccountOperation operation) {
        final List<AccountOperation> subCategoriesList = operationRepository.getSubCategories(operation);
        // An empty sub-category list marks a leaf, so its details are shown directly.
        if (subCategoriesList.isEmpty()) {
            view.showOperationDetails(operation);
        } else {
            view.showOperationGroup(operation, subCategoriesList);
        }
    }
}
