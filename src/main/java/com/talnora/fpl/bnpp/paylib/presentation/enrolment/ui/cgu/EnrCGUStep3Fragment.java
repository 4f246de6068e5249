/*
 * Concrete CGU screen for the digital-key enrolment flow, shown as step 3 of 3 in the timeline.
 * Like the step 1 screen, it gets its presenter through the app component in onCreate and binds
 * the argument-passed enrolment state in onViewCreated. It also reports a tracking event on every
 * resume. When the presenter asks for digital-key validation, it forwards the transaction id and
 * state to the host's FragmentListener. The success callback is a no-op in this flow.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu;

import android.os.Bundle;
import android.view.View;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.DigitalKeyCguPresenter;

/**
 * A simple {@link Fragment} subclass.
 */
public class EnrCGUStep3Fragment extends EnrCGUBaseFragment {
    public static final String TAG = EnrCGUStep3Fragment.class.getSimpleName();

    /**
     * Filled in through the app component's inject call in onCreate and returned by
     * createPresenter.
     */
    public DigitalKeyCguPresenter presenter;

    @Override
    public BasePresenter<CguView> createPresenter() {
        return presenter;
    }

    public static EnrCGUStep3Fragment newInstance(EnrolmentState enrolmentState) {
        EnrCGUStep3Fragment fragment = new EnrCGUStep3Fragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_STATE", enrolmentState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        // Marks the final step of a three-step timeline; this runs after super.setupView has bound
        // the views.
        timelineView.setCurrentStep(3);
        timelineView.setMaxStep(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is available.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so tracking repeats each time the user comes back to this screen.
        presenter.trackCguStep();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        EnrolmentState enrolmentState = args.getParcelable("EXTRA_STATE");

        presenter.bindState(enrolmentState);
    }

    @Override
    public void showEnrolmentSuccess() {
        // Not used for Digital Key
    }

    @Override
    public void showDigitalKeyValidation(String transactionId, EnrolmentState enrolmentState) {
        // With no listener registered, the request is silently dropped; otherwise navigation code
        // 101 is sent with the transaction id and enrolment state.
        FragmentListener callback = PaylibManager.getInstance().getFragmentListener();
        if (callback != null) {
            Bundle params = new Bundle();
            params.putString("transactionId", transactionId);
            params.putParcelable("PAYLIB_ACTIVATION_STATE", enrolmentState);
            callback.onNavigate(101, params);
        }
    }
}
