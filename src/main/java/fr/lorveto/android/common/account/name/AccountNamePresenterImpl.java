/*
 * Runs the rename workflow synchronously against the details interactor and reports to the view.
 * loadAccount shows the product name and the current name. renameAccount sends the change, records
 * the account id and reports success. Network failures become error models through the
 * ErrorProvider.
 */
package fr.lorveto.android.common.account.name;

import fr.lorveto.android.common.UniqueStringList;
import fr.lorveto.comptes.entity.ModifyAccountNameData;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.network.exception.BnpNetworkException;

import kotlin.Pair;

public class AccountNamePresenterImpl implements AccountNamePresenter {

    public final AccountDetailsInteractor interactor;
    public final AccountNameView view;
    public final ErrorProvider errorMapper;
    /**
     * Receives the id of each renamed account through addUnique.
     */
    public final UniqueStringList accountCache;

    public AccountNamePresenterImpl(AccountDetailsInteractor modifyAccountNameService, AccountNameView view, ErrorProvider errorMapper, UniqueStringList accountCache) {
        this.accountCache = accountCache;
        this.interactor = modifyAccountNameService;
        this.view = view;
        this.errorMapper = errorMapper;
    }

    @Override public void loadAccount(String accountId) {
        try {
            ModifyAccountNameData accountDetails = interactor.getAccountDetails(accountId);
            // The product name goes first, as originalName, which the controller uses as the field
            // hint.
            view.showAccountName(accountDetails.getAccountProductName(), accountDetails.getAccountName());
        } catch (BnpNetworkException e) {
            view.showError(errorMapper.toError(e));
        }
    }

    @Override public void renameAccount(String accountId, String newName) {
        try {
            Pair<String, String> accountNameChange = new Pair<>(accountId, newName);
            interactor.renameAccount(accountNameChange);
            // The id is recorded only after renameAccount returns without throwing.
            accountCache.addUnique(accountId);
            // An empty new name is replaced by the product name for display. For example, renaming
            // to "" reports the product name in showRenameSuccess.
            if (newName.equals("")) {
                // The rename already succeeded, so a failed lookup keeps the name as entered.
                try {
                    ModifyAccountNameData accountDetails = interactor.getAccountDetails(accountId);
                    newName = accountDetails.getAccountProductName();
                } catch (BnpNetworkException ignored) {
                }
            }
            view.showRenameSuccess(newName);
        } catch (BnpNetworkException e) {
            view.showError(errorMapper.toError(e));
        }
    }

}
