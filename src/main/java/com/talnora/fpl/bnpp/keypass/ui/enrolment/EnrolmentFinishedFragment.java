/*
 * Shows the enrolment confirmation screen and hands control back to the host application when the
 * user terminates or goes back. initData reports the confirmation step to the validation listener.
 * When notifications are disabled and no info dialog exists yet, onStart arms a one-second timer
 * that then shows the push notification dialog. Back navigation, the terminate button and onPause
 * all cancel that timer first, and both exit paths pick the host screen from the FROM_PACKAGE
 * argument.
 */
package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import butterknife.OnClick;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.obfuscated.InfoDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.NotificationPermissions;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;

public class EnrolmentFinishedFragment extends AppFragment {
    /**
     * Set only when the dialog is actually shown, so a start without a fragment manager leaves it
     * null and the next onStart tries again; once it is set, later starts skip the timer.
     */
    public InfoDialogFragment infoDialog;
    /**
     * Non-null only while a timer is armed; cancelCountDown nulls it so a paused or exited screen
     * cannot show the dialog later.
     */
    public CountDownTimer countDownTimer;
    public static final String TAG = EnrolmentFinishedFragment.class.getSimpleName();

    public static EnrolmentFinishedFragment newInstance(Bundle args) {
        EnrolmentFinishedFragment f = new EnrolmentFinishedFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void findViews(View view) {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.g;
    }

    @Override
    public int getTitle() {
        return R.string.p;
    }

    @Override
    public String getInstanceTag() {
        return TAG;
    }

    @Override
    public boolean allowsBackNavigation() {
        // Cancelling first keeps the dialog from appearing after the host screen has been
        // requested; the method then returns true in every case.
        cancelCountDown();
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            // Missing arguments or FROM_PACKAGE false pick the plain just-enrolled screen; only an
            // explicit true picks the from-package variant.
            if (getArguments() == null || !getArguments().getBoolean("FROM_PACKAGE", false)) {
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_JUST_ENROLLED);
            } else {
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_JUST_ENROLLED_FROM_PACKAGE);
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Offer the push notification dialog shortly after display when notifications are disabled
        if (!NotificationPermissions.areNotificationsEnabled(getActivity()) && this.infoDialog == null) {
            // Total time and interval are both 1000 ms, so onTick has nothing to do and only
            // onFinish matters, about one second after onStart.
            this.countDownTimer = new CountDownTimer(1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (EnrolmentFinishedFragment.this.getFragmentManager() != null) {
                        EnrolmentFinishedFragment.this.infoDialog = new InfoDialogFragment();
                        EnrolmentFinishedFragment.this.infoDialog.show(EnrolmentFinishedFragment.this.getFragmentManager(), "push_notification_dialog");
                    }
                }
            }.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountDown();
    }

    @Override
    public void initData() {
        super.initData();
        if (KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().startEnrolment(EnrolmentPhoneFragment.getEnrolmentState(this), EnrolmentPhoneFragment.getEnrolmentType(this), EnrolmentFlow.EnrolmentScreen.ENROLMENT_CONFIRMATION);
        }
    }

    /**
     * Calling this again with no timer armed does nothing, so onPause and both exit paths can each
     * call it without coordination.
     */
    public void cancelCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @OnClick
    public void onTerminateButtonClicked() {
        cancelCountDown();
        if (KeypassManager.getInstance().getTransactionListener() != null) {
            if (getArguments() == null || !getArguments().getBoolean("FROM_PACKAGE", false)) {
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_JUST_ENROLLED);
            } else {
                KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST_JUST_ENROLLED_FROM_PACKAGE);
            }
        }
    }
}
