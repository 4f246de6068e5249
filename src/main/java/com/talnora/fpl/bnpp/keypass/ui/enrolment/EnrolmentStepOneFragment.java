package com.talnora.fpl.bnpp.keypass.ui.enrolment;

import android.os.Bundle;

import com.talnora.fpl.bnpp.keypass.R;

/**
 * Provides enrolment step one screen where the user names the device before a code is requested
 */
public class EnrolmentStepOneFragment extends EnrolmentPhoneFragment {

    /**
     * Tag for this fragment is always simple class name.
     */
    public static final String TAG = EnrolmentStepOneFragment.class.getSimpleName();

    /**
     * Create a new step one fragment instance
     *
     * @param args parameters
     * @return new step one fragment instance
     */
    public static EnrolmentStepOneFragment newInstance(final Bundle args) {
        // The arguments travel unchanged to the next steps, which read the same keys.
        final EnrolmentStepOneFragment fragment = new EnrolmentStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getInstanceTag() {
        return EnrolmentStepOneFragment.TAG;
    }

    @Override
    public int getLayoutResID() {

        return R.layout.enrolmentStepOne;
    }
}
