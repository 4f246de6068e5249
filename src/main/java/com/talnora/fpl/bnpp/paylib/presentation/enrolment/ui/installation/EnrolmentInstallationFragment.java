/*
 * Runs the installation step of enrolment. Each onStart first lets the base show the dialog and
 * subscribe to progressSubject. It then reads the enrolment state and "transactionId" from the
 * arguments and passes them, with the subject, to presenter.retryInstallation. Outcomes come back
 * through the view methods. A timeout opens the eligibility home screen, a service or functional
 * error shows a popup with a retry action, and success opens the confirmation screen after a short
 * delay.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation;

import android.os.Bundle;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.EnrolmentInstallationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.InstallationView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmFullFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityFragment;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Installation progress screen
 *
 */
public class EnrolmentInstallationFragment extends BaseInstallationFragment<InstallationView> implements InstallationView {
    public static final String TAG = EnrolmentInstallationFragment.class.getSimpleName();

    /**
     * Injected in onCreate when an app component exists; otherwise null.
     */
    public EnrolmentInstallationPresenter presenter;

    public EnrolmentInstallationFragment() {
    }

    /**
     * The bundle must hold the "PAYLIB_ACTIVATION_STATE" parcelable and the "transactionId" string
     * read in onStart.
     */
    public static EnrolmentInstallationFragment newInstance(Bundle arguments) {
        EnrolmentInstallationFragment fragment = new EnrolmentInstallationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BasePresenter<InstallationView> createPresenter() {
        return presenter;
    }

    @Override
    public void showTimeoutError() {
        // The dialog is dismissed before navigating so it does not stay over the eligibility
        // screen.
        dismissProgress();
        addChildFragment(HomeEligibilityFragment.newInstance(false), HomeEligibilityFragment.TAG, false);
    }

    @Override
    public void showServiceError(final Runnable retry, String code, String traceId) {
        dismissProgress();
        // The code and trace id are formatted into the message, and retry is bound to the popup's
        // negative action.
        showPopup(PopupModel.builder()
                .setTitle(getContext().getString(R.string.paylib__err_gen_title))
                .setContent(getContext().getString(R.string.paylib__err_gen_common_error, code, traceId))
                .setNegativeAction(retry)
                .build());
    }

    @Override
    public void showFunctionalError(final Runnable retry) {
        dismissProgress();
        showPopup(PopupModel.builder()
                .setTitle(getContext().getString(R.string.paylib__err_paylib_create_ongoing_title))
                .setContent(getContext().getString(R.string.paylib__err_paylib_create_ongoing_content))
                .setNegativeAction(retry)
                .build());
    }

    /**
     * The 300 ms delay matches the base progress animation. The work is added to subscriptions, so
     * destroying the view before it fires cancels the navigation.
     */
    @Override
    public void showSuccess() {
        // Wait until animation finish
        subscriptions.add(rx.Single.<Void>just(null)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        dismissProgress();
                        addChildFragment(EnrConfirmFullFragment.newInstance(0), EnrConfirmFullFragment.TAG, false);
                    }
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The installation page is tracked each time the screen comes back to the foreground.
        presenter.showInstalling();
    }

    @Override
    public void onStart() {
        // super.onStart must come first: it subscribes to progressSubject, and values the
        // presenter pushes earlier would be lost.
        super.onStart();
        EnrolmentState enrolmentState = getArguments().getParcelable("PAYLIB_ACTIVATION_STATE");
        String accessToken = getArguments().getString("transactionId");
        // onStart runs on every return to the foreground, so installation is requested again each
        // time.
        presenter.retryInstallation(enrolmentState, progressSubject, accessToken);
    }

}
