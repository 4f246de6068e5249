/*
 * Binds the activity_check_scan_onboarding layout, whose root is a ViewFlipper, to typed fields
 * for its onboarding texts, three animation image views and an error container. bind looks up
 * eight children by ID, stops at the first that is missing and reports it by resource name in a
 * NullPointerException; with all of them found, it builds the binding. The root is stored twice,
 * as rootView and as flipper, so both fields point to one ViewFlipper and changes made through
 * either are seen by the other.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanOnboardingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final TextView closeOnboardingTextView;

  @NonNull
  public final FrameLayout errorContainerLayout;

  @NonNull
  public final ImageView scanAnimationImageView;

  @NonNull
  public final TextView scanOnboardingTitleTextView;

  @NonNull
  public final TextView sendAddressTextView;

  @NonNull
  public final ImageView sendAnimationImageView;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final ImageView signAnimationImageView;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final ViewFlipper flipper;

  public CheckScanOnboardingBinding(@NonNull ViewFlipper rootView,
      @NonNull TextView closeOnboardingTextView, @NonNull FrameLayout errorContainerLayout,
      @NonNull ImageView scanAnimationImageView, @NonNull TextView scanOnboardingTitleTextView,
      @NonNull TextView sendAddressTextView, @NonNull ImageView sendAnimationImageView,
      @NonNull TextView sendTextView, @NonNull ImageView signAnimationImageView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.closeOnboardingTextView = closeOnboardingTextView;
    this.errorContainerLayout = errorContainerLayout;
    this.scanAnimationImageView = scanAnimationImageView;
    this.scanOnboardingTitleTextView = scanOnboardingTitleTextView;
    this.sendAddressTextView = sendAddressTextView;
    this.sendAnimationImageView = sendAnimationImageView;
    this.sendTextView = sendTextView;
    this.signAnimationImageView = signAnimationImageView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckScanOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckScanOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view the layout root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_check_scan_onboarding, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckScanOnboardingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      id = R.id.closeOnboardingTextView;
      TextView closeOnboardingTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeOnboardingTextView == null) {
        break missingId;
      }

      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.scanAnimationImageView;
      ImageView scanAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimationImageView == null) {
        break missingId;
      }

      id = R.id.scanOnboardingTitleTextView;
      TextView scanOnboardingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanOnboardingTitleTextView == null) {
        break missingId;
      }

      id = R.id.sendAddressTextView;
      TextView sendAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendAddressTextView == null) {
        break missingId;
      }

      id = R.id.sendAnimationImageView;
      ImageView sendAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimationImageView == null) {
        break missingId;
      }

      id = R.id.sendTextView;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.signAnimationImageView;
      ImageView signAnimationImageView = ViewBindings.findChildViewById(rootView, id);
      if (signAnimationImageView == null) {
        break missingId;
      }

      // No lookup is made for the flipper: the root itself is cast, which throws
      // ClassCastException if the layout root is not a ViewFlipper; unlike the child lookups
      // above, this step cannot break to the missing-ID error.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // The same cast is repeated for rootView, so the first and last constructor arguments are
      // one object.
      return new CheckScanOnboardingBinding((ViewFlipper) rootView, closeOnboardingTextView,
          errorContainerLayout, scanAnimationImageView, scanOnboardingTitleTextView,
          sendAddressTextView, sendAnimationImageView, sendTextView, signAnimationImageView,
          flipper);
    }
    // id holds whichever of the eight child IDs was last assigned, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
