package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.ui.common.view.NotEnrolledFragment;

/**
 * Not-enrolled screen shown inside the enrolment container; its next step is the enrolment step one screen
 */
public class EnrolmentWithProfileFragment extends NotEnrolledFragment {
    /**
     * Tag for this fragment is always simple class name.
     *
     */
    public static final String TAG = EnrolmentWithProfileFragment.class.getSimpleName();

    /**
     * Create a new enrolment with profile fragment instance
     *
     * @param args parameters
     * @return new enrolment with profile fragment instance
     */
    public static EnrolmentWithProfileFragment newInstance(final Bundle args) {
        EnrolmentWithProfileFragment fragment = new EnrolmentWithProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getInstanceTag() {
        return EnrolmentWithProfileFragment.TAG;
    }

    @Override
    public void gotoNextStep(final Bundle args) {
        // Without a parent the next step is not shown; a parent that is not the container throws a
        // ClassCastException.
        if (getParentFragment() != null) {
            ((EnrolmentContainerFragment) getParentFragment()).showStep(EnrolmentStepOneFragment.newInstance(args));
        }
    }
}
