/*
 * Common base for the onboarding pager's page fragments, which only supply a layout.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseFragment;

public abstract class OnboardingPageFragment extends BaseFragment {
    public OnboardingPageFragment() {
    }
}
