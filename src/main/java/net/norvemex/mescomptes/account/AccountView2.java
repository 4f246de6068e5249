/*
 * Extends the shared AccountPresenter contract with loading of an account's operation tabs and
 * creation of the category-donut listener.
 */
package net.norvemex.mescomptes.account;

import fr.lorveto.android.common.account.AccountPresenter;
import fr.lorveto.budget.budget.BudgetType;

public interface AccountView2 extends AccountPresenter {

    void loadOperations(String accountId, boolean fromRefresh, int currentTab);

    AccountActivity.OperationsListener getCategoryDonut(String accountId, BudgetType budgetType);
}
