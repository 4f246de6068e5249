/*
 * Binds the pager, indicator and next button from the layout onto OnboardingFragment's fields and
 * routes next-button clicks to onNextClicked. unbind clears those fields and the click listener,
 * and may run only once.
 */
package com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.talnora.fpl.bnpp.paylib.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
  public OnboardingFragment target;

  public View nextButtonView;

  public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.paylib__onboarding_viewpager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.paylib__onboarding_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.paylib__onboarding_next, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.paylib__onboarding_next, "field 'nextButton'", Button.class);
    // Kept separately so unbind can remove the click listener after the target's fields are
    // cleared.
    nextButtonView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;
    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
