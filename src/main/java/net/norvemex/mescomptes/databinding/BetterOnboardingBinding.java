/*
 * Binds the activity_better_onboarding layout: a ConstraintLayout root holding a CircleIndicator3
 * page indicator, an exit TextView and a ViewPager2. inflate builds the tree, and bind looks up
 * the three children by ID in field order, stopping at the first one absent. Nothing here connects
 * the indicator to the pager; the binding only holds references.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import net.norvemex.mescomptes.R;

public final class BetterOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 onboardingCirclePageIndicator;

  @NonNull
  public final TextView onboardingExitTextView;

  @NonNull
  public final ViewPager2 onboardingViewPager2;

  public BetterOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 onboardingCirclePageIndicator,
      @NonNull TextView onboardingExitTextView, @NonNull ViewPager2 onboardingViewPager2) {
    this.rootView = rootView;
    this.onboardingCirclePageIndicator = onboardingCirclePageIndicator;
    this.onboardingExitTextView = onboardingExitTextView;
    this.onboardingViewPager2 = onboardingViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetterOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetterOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Attaching is done below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_better_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetterOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // with only the pager absent, the message names onboardingViewPager2.
    missingId: {
      id = R.id.onboardingCirclePageIndicator;
      CircleIndicator3 onboardingCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.onboardingExitTextView;
      TextView onboardingExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingExitTextView == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager2;
      ViewPager2 onboardingViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager2 == null) {
        break missingId;
      }

      // The root is cast only once every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new BetterOnboardingBinding((ConstraintLayout) rootView, onboardingCirclePageIndicator,
          onboardingExitTextView, onboardingViewPager2);
    }
    // Turns the numeric ID left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
