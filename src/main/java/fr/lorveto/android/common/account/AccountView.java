package fr.lorveto.android.common.account;

import java.util.List;

import fr.lorveto.android.common.account.operation.OperationEntry;
import fr.lorveto.shared.error.ErrorDisplayModel;

/**
 * Display callbacks from AccountPresenterImpl.
 */
public interface AccountView {

    void showOperations(List<OperationEntry> res);

    void showAccountName(String name);

    void showError(ErrorDisplayModel errorDisplayModel);

    /**
     * This takes only the main account's reference, not the list itself.
     */
    void showAccountList(String accountRef);
}
