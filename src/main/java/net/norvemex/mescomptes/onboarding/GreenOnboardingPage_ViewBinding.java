/*
 * Generated ButterKnife binding that fills a GreenOnboardingPage's view fields from a page layout
 * and routes the discover button's clicks to the page's listener. unbind reverses this once: it
 * clears the fields and the click listener, and any later call throws.
 */
package net.norvemex.mescomptes.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GreenOnboardingPage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  public GreenOnboardingPage target;

  public View discoverAppButtonView;

  public GreenOnboardingPage_ViewBinding(final GreenOnboardingPage target, View source) {
    this.target = target;

    target.onboardingIconImageView = Utils.findRequiredViewAsType(source, R.id.onboardingIconImageView, "field 'onboardingIconImageView'", ImageView.class);
    target.onboardingTitleTextView = Utils.findRequiredViewAsType(source, R.id.onboardingTitleTextView, "field 'onboardingTitleTextView'", TextView.class);
    target.onboardingDescTextView = Utils.findRequiredViewAsType(source, R.id.onboardingDescTextView, "field 'onboardingDescTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.onboardingDiscoverAppButton, "field 'onboardingDiscoverAppButton' and method 'onDiscoverAppButtonClick'");
    target.onboardingDiscoverAppButton = Utils.castView(view, R.id.onboardingDiscoverAppButton, "field 'onboardingDiscoverAppButton'", Button.class);
    // Kept separately so unbind can still reach the button to drop its listener after the target's
    // field is nulled.
    discoverAppButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is read from the page at click time, so it is the one passed to the
        // GreenOnboardingPage constructor.
        target.listener.onDiscoverClick();
      }
    });
  }

  @Override
  public void unbind() {
    GreenOnboardingPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboardingIconImageView = null;
    target.onboardingTitleTextView = null;
    target.onboardingDescTextView = null;
    target.onboardingDiscoverAppButton = null;

    discoverAppButtonView.setOnClickListener(null);
    discoverAppButtonView = null;
  }
}
