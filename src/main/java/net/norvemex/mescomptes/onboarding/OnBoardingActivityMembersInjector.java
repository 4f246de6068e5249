/*
 * Writes the given OnBoardingController straight into the activity's controller field, with no
 * null check.
 */
package net.norvemex.mescomptes.onboarding;

public final class OnBoardingActivityMembersInjector {
  public static void injectPresenter(OnBoardingActivity instance,
      OnBoardingController presenter) {
    instance.controller = presenter;
  }
}
