/*
 * Screen callbacks that ProfilePresenter and its subscribers call to open pending transactions,
 * report deactivation, and show the enrolled, not-enrolled, migration-error or generic error
 * state.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public interface ProfileView extends BaseView
{
    public abstract void goToPendingTransaction(String s);

    public abstract void goToPendingTransactionList();

    public abstract void onDeEnrollSuccess();

    public abstract void returnToApp();

    public abstract void showDialogError();

    /**
     * Called with the active profile's device name first and its pending transaction count second.
     */
    public abstract void showEnrolledProfile(String s, String s1);

    public abstract void showNotEnrolledProfile();

    public abstract void showProfileMigrationError();

    public abstract void showProfileMigrationErrorWithNetworkIssue();

    public abstract void showProfileMigrationErrorWithRestartRequired();
}
