/*
 * Page created for the PROMOS flag entry in OnboardingPagerAdapter; it only supplies the
 * paylib__fragment_onboarding_paylib layout.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import com.talnora.fpl.bnpp.paylib.R;

public class PaylibOnboardingFragment extends OnboardingPageFragment {
    public static PaylibOnboardingFragment newInstance() {
        return new PaylibOnboardingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_onboarding_paylib;
    }
}
