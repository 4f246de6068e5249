/*
 * Inflates or wraps activity_strong_authentication_90j_otp_sms_automatic_input, whose root is a
 * ViewFlipper, and exposes an image, several text views and a layout view found beneath it. bind
 * looks these up in field order and throws naming the first missing id. pageViewFlipper is not
 * looked up at all: it is the root cast to ViewFlipper. It and rootView always refer to the same
 * object, so flipping one flips the other.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StrongAuthentication90jOtpSmsAutomaticInputBinding implements ViewBinding {
  /**
   * The root is a ViewFlipper, so only one of its direct children is shown at a time. getRoot
   * returns it typed as ViewFlipper.
   */
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView otpSMSFirstTextView;

  @NonNull
  public final TextView otpSMSHelpTextView;

  /**
   * Typed as plain View, so any view class with this id is accepted. Callers needing a specific
   * type must cast.
   */
  @NonNull
  public final View otpSMSLayout;

  @NonNull
  public final TextView otpSMSManualTextView;

  @NonNull
  public final TextView otpSMSSecondTextView;

  @NonNull
  public final TextView otpSMSTitleTextView;

  /**
   * Same instance as rootView, set by bind from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ViewFlipper pageViewFlipper;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public StrongAuthentication90jOtpSmsAutomaticInputBinding(@NonNull ViewFlipper rootView,
      @NonNull ImageView infoImageView, @NonNull TextView otpSMSFirstTextView,
      @NonNull TextView otpSMSHelpTextView, @NonNull View otpSMSLayout,
      @NonNull TextView otpSMSManualTextView, @NonNull TextView otpSMSSecondTextView,
      @NonNull TextView otpSMSTitleTextView, @NonNull ViewFlipper pageViewFlipper,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
    this.otpSMSFirstTextView = otpSMSFirstTextView;
    this.otpSMSHelpTextView = otpSMSHelpTextView;
    this.otpSMSLayout = otpSMSLayout;
    this.otpSMSManualTextView = otpSMSManualTextView;
    this.otpSMSSecondTextView = otpSMSSecondTextView;
    this.otpSMSTitleTextView = otpSMSTitleTextView;
    this.pageViewFlipper = pageViewFlipper;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongAuthentication90jOtpSmsAutomaticInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthentication90jOtpSmsAutomaticInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps the returned view the layout root. When attachToParent is true,
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_strong_authentication_90j_otp_sms_automatic_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the first six views are found but otpSMSTitleTextView is not, id equals
   * R.id.otpSMSTitleTextView when the block breaks. subtitleTextView and titleTextView are then
   * never checked.
   */
  @NonNull
  public static StrongAuthentication90jOtpSmsAutomaticInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.otpSMSFirstTextView;
      TextView otpSMSFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSMSFirstTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSHelpTextView;
      TextView otpSMSHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSMSHelpTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSLayout;
      View otpSMSLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpSMSLayout == null) {
        break missingId;
      }

      id = R.id.otpSMSManualTextView;
      TextView otpSMSManualTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSMSManualTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSSecondTextView;
      TextView otpSMSSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSMSSecondTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSTitleTextView;
      TextView otpSMSTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSMSTitleTextView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken by
      // cast and id is left unchanged. This cast throws ClassCastException if the root is not a
      // ViewFlipper, a condition the cast at the return also requires.
      ViewFlipper pageViewFlipper = (ViewFlipper) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same object that was passed
      // as pageViewFlipper.
      return new StrongAuthentication90jOtpSmsAutomaticInputBinding((ViewFlipper) rootView,
          infoImageView, otpSMSFirstTextView, otpSMSHelpTextView, otpSMSLayout, otpSMSManualTextView,
          otpSMSSecondTextView, otpSMSTitleTextView, pageViewFlipper, subtitleTextView,
          titleTextView);
    }
    // Reached only through a break. A root of the wrong type fails earlier with ClassCastException
    // and never reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
