/*
 * Actions the rename screen requests: fetch an account's names, or rename the account.
 */
package fr.lorveto.android.common.account.name;

public interface AccountNamePresenter {
    void loadAccount(String accountId);
    void renameAccount(String accountId, String newName);
}
