/*
 * Loads account data through AccountsInteractor2 and pushes the results to an AccountView.
 * loadAccount picks the interactor call by whether the aggregation repository reports an
 * authenticated session. It then shows the account's display label, followed by quick actions
 * built from the same account. loadAccounts shows the list anchored on the main account's id. A
 * caught failure is mapped by ErrorProvider into a display model for the view.
 */
package fr.lorveto.android.common.account;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.comptes.entity.home.AccountWithFamily;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.repository.exception.RepositoryException;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.network.exception.NetworkException;

public class AccountPresenterImpl implements AccountPresenter {

    public final AccountView view;
    public final AccountsInteractor2 accountInteractor;
    public final ErrorProvider errorMapper;
    public final AccountQuickActionsBuilder operationMapper;
    public final AuthenticationRepository aggregationRepository;

    public AccountPresenterImpl(AccountView view,
                                AccountsInteractor2 accountInteractor,
                                ErrorProvider errorMapper,
                                AccountQuickActionsBuilder operationMapper,
                                AuthenticationRepository aggregationRepository) {
        this.view = view;
        this.accountInteractor = accountInteractor;
        this.errorMapper = errorMapper;
        this.operationMapper = operationMapper;
        this.aggregationRepository = aggregationRepository;
    }

    @Override
    public void loadAccount(String accountRef) {

        try {
            AccountWithFamily accountWithOperation;

            // When authenticated, the variant without the order-checkbook data is used. Otherwise
            // the full accountData call runs.
            if (aggregationRepository.isAuthenticated()) {
                accountWithOperation = accountInteractor.accountDataWithoutOrderCheckbook(accountRef);
            } else {
                accountWithOperation = accountInteractor.accountData(accountRef);
            }

            // The name is shown before the operations, so the view may already have the name when
            // building the actions throws.
            String accountName = accountWithOperation.getAccount().getData().getDisplayLabel();
            view.showAccountName(accountName);
            view.showOperations(operationMapper.buildActions(accountWithOperation.getAccount()));

        } catch (NetworkException e) {
            view.showError(errorMapper.toError(e));
        }
    }

    @Override
    public void loadAccounts() {
        try {
            // The view receives only the main account's id, not a list of accounts.
            view.showAccountList(accountInteractor.mainAccount().getAccountId());

        } catch (RepositoryException e) {
            view.showError(errorMapper.toError(e));
        }
    }
}
