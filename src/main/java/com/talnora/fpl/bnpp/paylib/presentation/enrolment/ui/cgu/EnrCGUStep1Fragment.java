/*
 * Concrete CGU screen for the P2P enrolment flow, shown as step 1 of 1 in the timeline. The
 * presenter is injected in onCreate when the app component exists. The enrolment state travels
 * through the fragment arguments and is bound to the presenter once the view is created. On
 * success it pops two back-stack entries and adds the P2P confirmation as a child fragment.
 * Digital-key validation is a no-op in this flow.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.services.EnrolmentState;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.EligibilityCguPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmP2PFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class EnrCGUStep1Fragment extends EnrCGUBaseFragment {

    public static final String TAG = EnrCGUStep1Fragment.class.getSimpleName();

    /**
     * Filled in through the app component's inject call in onCreate, then returned by
     * createPresenter.
     */
    public EligibilityCguPresenter presenter;

    @Override
    public BasePresenter<CguView> createPresenter() {
        return presenter;
    }

    /**
     * The "EXTRA_STATE" key must match the one read back in onViewCreated.
     */
    public static EnrCGUStep1Fragment newInstance(EnrolmentState enrolmentState) {
        EnrCGUStep1Fragment fragment = new EnrCGUStep1Fragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_STATE", enrolmentState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        // Set after super.setupView, so timelineView is already bound.
        timelineView.setCurrentStep(1);
        timelineView.setMaxStep(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is available, leaving presenter unassigned.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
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
        // popBackStack is asynchronous, so both pops are queued and run after this method returns.
        final FragmentManager fM = getFragmentManager();
        fM.popBackStack();
        fM.popBackStack();

        // Navigate to the P2P enrolment confirmation
        addChildFragment(EnrConfirmP2PFragment.newInstance(), EnrConfirmP2PFragment.TAG, false);
    }

    @Override
    public void showDigitalKeyValidation(String transactionId, EnrolmentState enrolmentState) {
        // Not used for P2P
    }
}
