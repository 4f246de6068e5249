/*
 * Implemented by the default presenter and by the wrapper that runs its calls on an Executor.
 */
package fr.lorveto.android.common.profile.accountsituation;

import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel;

public interface AccountSituationPresenter {
    void showAccount(AccountSituationDisplayModel account);

    void load();
}
