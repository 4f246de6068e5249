/*
 * Page created for the P2P flag entry in OnboardingPagerAdapter; it only supplies the
 * paylib__fragment_onboarding_p2p layout.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import com.talnora.fpl.bnpp.paylib.R;

public class P2pOnboardingFragment extends OnboardingPageFragment {
    public static P2pOnboardingFragment newInstance() {
        return new P2pOnboardingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_onboarding_p2p;
    }
}
