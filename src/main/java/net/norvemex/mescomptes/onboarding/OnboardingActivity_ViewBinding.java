/*
 * Generated ButterKnife binding that fills OnboardingActivity's pager, indicator, bottom bar and
 * exit button fields and sends exit button clicks to closeOnClick. unbind clears these once and
 * throws on a second call.
 */
package net.norvemex.mescomptes.onboarding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingActivity_ViewBinding implements Unbinder {
  public OnboardingActivity target;

  public View exitButtonView;

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    target.onboardingViewPager = Utils.findRequiredViewAsType(source, R.id.onboardingViewPager, "field 'onboardingViewPager'", ViewPager.class);
    target.onboardingVPI = Utils.findRequiredViewAsType(source, R.id.onboardingVPI, "field 'onboardingVPI'", CirclePageIndicator.class);
    target.bottomBarView = Utils.findRequiredViewAsType(source, R.id.bottomBarView, "field 'bottomBarView'", ViewGroup.class);
    View view;
    // The exit button is kept as a plain View, so no cast is needed; the same reference is saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.onboardingExitButton, "field 'onboardingExitButton' and method 'closeOnClick'");
    target.onboardingExitButton = view;
    exitButtonView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // closeOnClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.onboardingViewPager = null;
    target.onboardingVPI = null;
    target.bottomBarView = null;
    target.onboardingExitButton = null;

    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
  }
}
