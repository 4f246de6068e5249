/*
 * Provides the help menu under the profile. Its help, FAQ, history and pending-transaction actions
 * do not navigate here; each one reports the matching KeypassManager.Screen and the given bundle
 * to the host's transaction listener, and does nothing if no listener is registered. Deactivation
 * instead asks the parent ProfileFragment to show its dialog.
 */
package com.talnora.fpl.bnpp.keypass.ui.profile.view;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.ui.common.view.EnrolledFragment;

public class ProfileHelpFragment extends EnrolledFragment {

    public static final String TAG = ProfileHelpFragment.class.getSimpleName();

    public static ProfileHelpFragment newInstance(Bundle enrolmentFlow) {
        ProfileHelpFragment fragment = new ProfileHelpFragment();
        fragment.setArguments(enrolmentFlow);
        return fragment;
    }

    @Override
    public void openMobileChangeHelp(Bundle transactions) {
        // The listener is optional, so each of the four report methods checks it for null before
        // calling it.
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(KeypassManager.Screen.FRAGMENT_HELP_MOBILE_CHANGE, transactions);
        }
    }

    @Override
    public void openFaq(Bundle transactions) {
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(KeypassManager.Screen.FRAGMENT_FAQ, transactions);
        }
    }

    @Override
    public void openHistory(Bundle transactions) {
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(KeypassManager.Screen.FRAGMENT_HISTORY, transactions);
        }
    }

    @Override
    public void openPendingTransaction(Bundle transactions) {
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(KeypassManager.Screen.FRAGMENT_TRANSACTION_LIST, transactions);
        }
    }

    /**
     * Requires the parent to be a ProfileFragment; any other parent fails the cast.
     */
    @Override
    public void openDeactivation() {
        ((ProfileFragment)getParentFragment()).showDeactivateDialog();
    }

    /**
     * getInstanceTag returns the simple class name held in TAG.
     */
    @Override
    public String getInstanceTag() {
        return TAG;
    }
}
