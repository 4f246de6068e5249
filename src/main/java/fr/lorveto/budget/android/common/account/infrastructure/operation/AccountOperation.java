package fr.lorveto.budget.android.common.account.infrastructure.operation;

import fr.lorveto.shared.entity.operation.Category;

/**
 * Operation with a calendar date split into day, month and year parts and a category.
 */
public interface AccountOperation {

    int getDay();
    int getMonth();
    int getYear();

    /** The string resource id (getYear), under the names the account screens call it. */
    default int stringId() {
        return getYear();
    }

    default int getNameRes() {
        return getYear();
    }

    default int getLabel() {
        return getYear();
    }

    /** The colour resource id (getDay), under the name the donut screens call it. */
    default int getColorRes() {
        return getDay();
    }
    Category category();
}
