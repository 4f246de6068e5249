/*
 * Callbacks that CategorizationPresenter and its subclasses implement to react to loading,
 * selecting and categorizing an account's operations.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import fr.lorveto.shared.entity.operation.Category;

public interface CategorizationListener {

    void onLoad(String accountId);

    void onToggle(String operationId, String accountId);

    void onCategory(String categoryId);

    void onSelect(String operationId, Category category);
}
