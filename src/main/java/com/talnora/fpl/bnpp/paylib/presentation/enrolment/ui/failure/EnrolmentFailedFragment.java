/*
 * Shows the enrolment failure screen. newInstance packs a manual-activation flag and a failure
 * reason into the arguments. setupView reads both to choose the error text, and onViewCreated
 * passes the flag to the presenter. The presenter is injected in onCreate when an app component
 * exists, and createPresenter returns it. retryClicks exposes clicks on the finish button, and
 * showRetry replaces the screen with the enrolled home screen as a child fragment.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.FailurePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.FailureView;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;

/**
 * Enrolment Error screen
 *
 */
public class EnrolmentFailedFragment extends BasePresenterFragment<FailureView> implements FailureView {
    public static final String TAG = EnrolmentFailedFragment.class.getSimpleName();
    @BindView(R.id.paylib__failed_finish)
    public Button finnishButton;
    @BindView(R.id.paylib__hce_error_msg)
    public TextView errorMessage;
    /**
     * Set by injection in onCreate; stays null when no app component exists, and createPresenter
     * then returns null.
     */
    public FailurePresenter presenter;

    public EnrolmentFailedFragment() {
    }

    /**
     * The argument keys written here must match the ones read in setupView and onViewCreated.
     */
    public static EnrolmentFailedFragment newInstance(boolean isHceManualActivation, String failReason) {

        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_HCE_MANUAL_ACTIVATION", isHceManualActivation);
        args.putString("EXTRA_FAIL_REASON", failReason);

        EnrolmentFailedFragment enrolmentFailedFragment = new EnrolmentFailedFragment();
        enrolmentFailedFragment.setArguments(args);

        return enrolmentFailedFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enrolment_failed;
    }

    @Override
    public boolean hasHostProgress() {
        // Whether the host shows progress comes from a boolean resource, so it can differ by
        // resource configuration.
        return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
    }

    @Override
    public void setupView(View rootView, Bundle savedState) {
        super.setupView(rootView, savedState);
        findPaylibFragment().setToolbarTitle(getString(R.string.paylib__toolbar_title_enrolment), false, false);
        boolean isHceManualActivation = getArguments().getBoolean("EXTRA_IS_HCE_MANUAL_ACTIVATION", false);
        // Bundle.getString falls back to the default both when the key is missing and when a null
        // reason was stored by newInstance.
        String reason = getArguments().getString("EXTRA_FAIL_REASON", "KEY_PAYLIB_VALIDATION_ERROR");
        // Example: reason "KEY_PAYLIB_VALIDATION_STAT_DECLINE" shows the refused text whatever the
        // flag is. Any other reason, including the default, falls to the flag: true gives
        // paylib__failed_message and false gives paylib__failed_full_message.
        if ("KEY_PAYLIB_VALIDATION_STAT_DECLINE".equals(reason)) {
            errorMessage.setText(R.string.paylib__keypass_transaction_refused);
        } else {
            errorMessage.setText(isHceManualActivation ? R.string.paylib__failed_message : R.string.paylib__failed_full_message);
        }
    }

    @Override
    public BasePresenter<FailureView> createPresenter() {
        return presenter;
    }

    @Override
    public rx.Observable<Void> retryClicks() {
        // Builds a new click observable on each call, so it needs the button bound, i.e. after the
        // view is set up.
        return com.jakewharton.rxbinding.view.RxView.clicks(finnishButton);
    }

    @Override
    public void showRetry() {
        addChildFragment(HomeEnrolledFragment.newInstance(), HomeEnrolledFragment.TAG, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when there is no component.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Uses the same key and default as setupView, so the presenter and the message text agree
        // on the flag.
        presenter.onRetryChoice(arguments.getBoolean("EXTRA_IS_HCE_MANUAL_ACTIVATION", false));
    }
}
