/*
 * Abstract card display model with a mutable AccountOperation field. The field stays null until
 * something assigns it.
 */
package fr.lorveto.android.common.account.displaymodel;

import fr.lorveto.android.common.card.displaymodel.CardDisplayModel;
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

public abstract class BaseAccountDisplayModel implements CardDisplayModel {
    public AccountOperation operation;

    public AccountOperation getOperation() {
        return operation;
    }
}
