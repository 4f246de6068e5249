/*
 * Shows the profile screen for a user with no enrolment and, when asked to continue, clears the
 * INIT_PROFILE flag and asks the host app, through the KeypassManager transaction listener, to
 * open the enrolment screen.
 */
package com.talnora.fpl.bnpp.keypass.ui.profile.view;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.ui.common.view.NotEnrolledFragment;

public class NotEnrolledProfileFragment extends NotEnrolledFragment {

    public static final String TAG = NotEnrolledProfileFragment.class.getSimpleName();

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public void gotoNextStep(Bundle arguments) {
        // The flag is written into the caller's bundle before it is passed on, so the enrolment
        // screen receives it. If no transaction listener is registered, setting the flag is the
        // only effect.
        arguments.putBoolean("INIT_PROFILE", false);
        if (KeypassManager.getInstance().getTransactionListener() != null)
            KeypassManager.getInstance().getTransactionListener().onScreenCreated(KeypassManager.Screen.FRAGMENT_ENROLMENT, arguments);
    }

    public static NotEnrolledProfileFragment newInstance(Bundle args) {
        NotEnrolledProfileFragment fragment = new NotEnrolledProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
