/*
 * Contract for the donut screen: load a summary for an account and budget type, filter it by
 * category, and move to the next or previous period.
 */
package fr.lorveto.android.common.account.operation.donut;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;
import fr.lorveto.budget.budget.BudgetType;

public interface DonutPresenter {

  void loadDonut(String accountId, BudgetType budgetType);

  void filterByCategory(AccountOperation category);

  void nextPeriod();

  void previousPeriod();
}
