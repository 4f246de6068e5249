/*
 * Exposes an operation's day, month and year as separate ints, plus its category.
 */
package fr.lorveto.budget.android.common.account.infrastructure.operation;

import fr.lorveto.shared.entity.operation.Category;

public interface AccountOperation {

    int getDay();
    int getMonth();
    int getYear();
    Category category();
}
