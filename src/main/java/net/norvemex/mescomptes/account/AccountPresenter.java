/*
 * Extends the shared account presenter with the logic that chooses which operation tabs the
 * account screen shows and which category-donut screen to build. Every tab list loadOperations
 * builds starts with 0 and 1. Tab 2 is added for liquidity accounts with type code 101, and tabs 3
 * and 4 are added for liquidity-101 or available-savings accounts unless the account is credit and
 * the PFM flags are off. Results and network errors go to view14.
 */
package net.norvemex.mescomptes.account;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.android.common.account.AccountPresenterImpl;
import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.budget.budget.BudgetType;
import fr.lorveto.comptes.entity.home.AccountWithFamily;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.shared.entity.account.AccountKind;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.exception.NetworkException;
import net.norvemex.mescomptes.account.operations.donut.CategoryDonutFragment;
import net.norvemex.mescomptes.account.operations.donut.hub.CategoryDonutHubFragment;

public class AccountPresenter extends AccountPresenterImpl implements AccountView2 {
    public final FeatureFlipper featureFlipper;
    /**
     * This is the same object as the view passed to the superclass, kept here so this class can
     * call showTabs and showError on it directly.
     */
    public final AccountView view14;

    public AccountPresenter(AccountView view, AccountsInteractor2 accountInteractor, ErrorProvider errorProvider, AccountQuickActionsBuilder accountQuickActionsBuilder, FeatureFlipper featureFlipper, AuthenticationRepository authenticationRepository) {
        super(view, accountInteractor, errorProvider, accountQuickActionsBuilder, authenticationRepository);
        this.featureFlipper = featureFlipper;
        this.view14 = view;

    }

    @Override
    public void loadOperations(String accountId, boolean fromRefresh, int currentTab) {
        try {
            List<Integer> accountTypes = new ArrayList<>();
            accountTypes.add(0);

            accountTypes.add(1);

            // A refresh skips every account lookup and shows only the two base tabs, passing
            // currentTab through unchanged.
            if (fromRefresh) {
                view14.showTabs(accountTypes, currentTab);
                return;
            }

            AccountWithFamily accountWithFamily = accountInteractor.accountData(accountId);


            // Here the family is compared by id, and below it is compared by equals. Both tests
            // pick out a liquidity account with type code 101.
            if ( accountWithFamily.getFamily().getId() == AccountKind.LIQUIDITY.getId()
                    && accountWithFamily.getAccount().getData().getTypeCode() == 101) {
                accountTypes.add(2);
            }

            boolean isCredit = accountInteractor.findAccountById(accountId).isCredit();

            // Credit accounts reach the tab 3 and 4 check only when both PFM_URL and NEW_PFM are
            // enabled, while non-credit accounts always pass this step.
            if (!isCredit || (featureFlipper.isEnabled(FeatureFlag.PFM_URL) && featureFlipper.isEnabled(FeatureFlag.NEW_PFM))) {
                // && binds tighter than ||, so this condition reads as (liquidity with type 101)
                // or available savings.
                if (AccountKind.LIQUIDITY.equals(accountWithFamily.getFamily()) && accountWithFamily.getAccount().getData().getTypeCode() == 101
                        || AccountKind.AVAILABLE_SAVINGS.equals(accountWithFamily.getFamily())
                        ) {
                    // Example: a credit available-savings account opened with currentTab 4 gets
                    // tabs [0, 1, 4, 3] and currentTab 3. Any currentTab other than 3 or 4 is left
                    // unchanged.
                    if (isCredit) {
                        // tabs 3 and 4 come in reverse order here, so the selected tab is swapped too
                        if (currentTab == 4) {
                            currentTab = 3;
                        } else {
                            if (currentTab == 3) {
                                currentTab = 4;
                            }
                        }
                        accountTypes.add(4);
                        accountTypes.add(3);
                    } else {
                        accountTypes.add(3);
                        accountTypes.add(4);
                    }
                }
            }
            view14.showTabs( accountTypes, currentTab);
        } catch (NetworkException e) {
            // Only NetworkException is caught. It is mapped by the inherited errorMapper, and no
            // tabs are shown.
            view14.showError(errorMapper.toError(e));
        }
    }

    @Override
    public AccountActivity.OperationsListener getCategoryDonut(String accountNumber, BudgetType rebuildDonut) {
        // Both branches build the fragment from the same account number and budget type and return
        // it as an AccountActivity.OperationsListener.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_PFM))  {

            return CategoryDonutHubFragment.newInstance(accountNumber, rebuildDonut);
        } else {
            return CategoryDonutFragment.newInstance(accountNumber, rebuildDonut);
        }
    }
}
