/*
 * Static setters that write OnboardingFragment's settings and presenter fields directly. The
 * presenter backs the next button and the lifecycle calls, and settings supplies the pager's
 * page-change listener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingPresenter;

public final class OnboardingFragmentInjector {
    public static void injectSettings(OnboardingFragment instance, FragmentFactory settings) {
        instance.settings = settings;
    }

    public static void injectPresenter(OnboardingFragment instance, OnboardingPresenter presenter) {
        instance.presenter = presenter;
    }
}
