/*
 * Maps each QuickAction to the AccountMenuItem of the same name for the shared quick-actions
 * builder, and returns an empty exclusion set.
 */
package net.norvemex.mescomptes.account;

import java.util.Collections;
import java.util.Set;

import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.android.common.account.operation.OperationNavigatorFactory;
import fr.lorveto.comptes.entity.home.QuickAction;
import fr.lorveto.comptes.interactors.AccountEligibility;
import net.norvemex.mescomptes.account.displaymodel.AccountMenuItem;

public class QuickActionMapper extends AccountQuickActionsBuilder {


    public QuickActionMapper(OperationNavigatorFactory navigatorFactory, AccountEligibility actionQuery) {
        super(navigatorFactory, actionQuery);
    }


    @Override
    public AccountMenuItem toDisplayModel(QuickAction quickAction) {
        // Nine actions are mapped one to one by name. Any other QuickAction constant reaches the
        // default and throws IllegalArgumentException, so a new constant needs a case here to be
        // displayed. A null quickAction throws NullPointerException at the switch.
        switch (quickAction) {
            case TRANSFER:
                return AccountMenuItem.TRANSFER;
            case RIB:
                return AccountMenuItem.RIB;
            case ORDER_CHECKBOOK:
                return AccountMenuItem.ORDER_CHECKBOOK;
            case MODIFY_ACCOUNT_NAME:
                return AccountMenuItem.MODIFY_ACCOUNT_NAME;
            case SHOW_ACCOUNT_SPECIFICATIONS:
                return AccountMenuItem.SHOW_ACCOUNT_SPECIFICATIONS;
            case CATEGORIZE_OPERATION:
                return AccountMenuItem.CATEGORIZE_OPERATION;
            case CHECK_OPERATION:
                return AccountMenuItem.CHECK_OPERATION;
            case ORDER:
                return AccountMenuItem.ORDER;
            case SEARCH:
                return AccountMenuItem.SEARCH;
            default:
                throw new IllegalArgumentException("Unknown AccountQuickActionType");
        }
    }


    @Override
    public Set<QuickAction> getExcludedQuickActions() {
        // Collections.emptySet is immutable, so callers cannot add to it.
        return Collections.emptySet();
    }


}
