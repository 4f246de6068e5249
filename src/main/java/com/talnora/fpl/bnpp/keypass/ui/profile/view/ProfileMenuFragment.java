/*
 * Provides the profile menu, where every action is handed to the parent ProfileFragment instead of
 * an external listener. Every method casts getParentFragment(), so this fragment only works as a
 * child of ProfileFragment.
 */
package com.talnora.fpl.bnpp.keypass.ui.profile.view;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.ui.common.view.EnrolledFragment;

public class ProfileMenuFragment extends EnrolledFragment {

    public static final String TAG = ProfileMenuFragment.class.getSimpleName();

    public static ProfileMenuFragment newInstance(Bundle enrolmentFlow) {
        ProfileMenuFragment fragment = new ProfileMenuFragment();
        fragment.setArguments(enrolmentFlow);
        return fragment;
    }

    @Override
    public void openMobileChangeHelp(Bundle transactions) {
        ((ProfileFragment)getParentFragment()).goToHelpMobileChange(transactions);
    }

    @Override
    public void openFaq(Bundle transactions) {
        ((ProfileFragment)getParentFragment()).goToFaq(transactions);
    }

    @Override
    public void openHistory(Bundle transactions) {
        ((ProfileFragment)getParentFragment()).goToTransactionHistory(transactions);
    }

    /**
     * The transactions bundle is ignored; only openPendingTransactions is called on the parent.
     */
    @Override
    public void openPendingTransaction(Bundle transactions) {
        ((ProfileFragment)getParentFragment()).openPendingTransactions();
    }

    @Override
    public void openDeactivation() {
        ((ProfileFragment)getParentFragment()).showDeactivateDialog();
    }

    /**
     * getInstanceTag returns TAG, the simple class name.
     */
    @Override
    public String getInstanceTag() {
        return TAG;
    }
}
