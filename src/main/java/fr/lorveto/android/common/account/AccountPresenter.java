/*
 * Contract for presenters that load one account or the account list.
 */
package fr.lorveto.android.common.account;

public interface AccountPresenter {

    void loadAccount(String accountRef);

    void loadAccounts();
}
