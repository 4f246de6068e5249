/*
 * Callback held by DonutAdapter for reporting a selected AccountOperation category.
 */
package fr.lorveto.android.common.account.operation.donut;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

public interface DonutListener {
  void onOperationSelected(AccountOperation category);
}
