package net.norvemex.mescomptes.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

import r0.c.b;
import r0.c.d_2;

public class GreenOnboardingPage_ViewBinding implements Unbinder {
  public GreenOnboardingPage target;

  public View discoverAppButtonView;

  /**
   * Every lookup runs at bind time, so a layout lacking one of these ids fails here rather than
   * later.
   */
  public GreenOnboardingPage_ViewBinding(final GreenOnboardingPage target, View source) {
    this.target = target;

    target.onboardingIconImageView = d_2.c(source, R.id.onboardingIconImageView, "field 'onboardingIconImageView'", ImageView.class);
    target.onboardingTitleTextView = d_2.c(source, R.id.onboardingTitleTextView, "field 'onboardingTitleTextView'", TextView.class);
    target.onboardingDescTextView = d_2.c(source, R.id.onboardingDescTextView, "field 'onboardingDescTextView'", TextView.class);
    View view;
    view = d_2.a(source, R.id.onboardingDiscoverAppButton, "field 'onboardingDiscoverAppButton' and method 'onDiscoverAppButtonClick'");
    target.onboardingDiscoverAppButton = d_2.a(view, R.id.onboardingDiscoverAppButton, "field 'onboardingDiscoverAppButton'", Button.class);
    discoverAppButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Reads listener on each click, so the page must keep a listener for as long as the button
        // is shown.
        target.listener.onDiscoverClick();
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first one.
   */
  @Override
  public void unbind() {
    GreenOnboardingPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboardingIconImageView = null;
    target.onboardingTitleTextView = null;
    target.onboardingDescTextView = null;
    target.onboardingDiscoverAppButton = null;

    // The click listener is removed so the detached button no longer holds the page and its
    // listener.
    discoverAppButtonView.setOnClickListener(null);
    discoverAppButtonView = null;
  }
}
