package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

/**
 * Marker type for the extra {@link OnboardingPagerAdapter.PageEntry} constructor.
 */
public final class OnboardingEmptyHolder {
}
