/*
 * Wraps one inflated screen layout whose root is a scroll view and exposes its error section, OTP
 * section, progress bar, toolbar and view flipper as final fields. The inflate overloads build the
 * view tree, optionally add it to a parent, and then hand the root to bind. bind looks up each
 * child by id in a fixed order and wraps the three included sections in their own binding classes.
 * Lookup stops at the first absent id and throws, so an instance exists only when every child was
 * found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class Af90ScaOtpSmsBinding implements ViewBinding {

  public final ScrollView rootView;

  public final ErrorViewBinding.WithContact af90SmsErrorLayout;

  public final OtpAf90SmsBinding af90SmsLayout;

  public final ProgressBar af90SmsProgressBar;

  public final ToolbarBinding otpAf90SmsToolbarLayout;

  public final ViewFlipper otpSmsViewFlipper;

  public Af90ScaOtpSmsBinding(@NonNull ScrollView rootView,
      @NonNull ErrorViewBinding.WithContact af90SmsErrorLayout, @NonNull OtpAf90SmsBinding af90SmsLayout,
      @NonNull ProgressBar af90SmsProgressBar, @NonNull ToolbarBinding otpAf90SmsToolbarLayout,
      @NonNull ViewFlipper otpSmsViewFlipper) {
    this.rootView = rootView;
    this.af90SmsErrorLayout = af90SmsErrorLayout;
    this.af90SmsLayout = af90SmsLayout;
    this.af90SmsProgressBar = af90SmsProgressBar;
    this.otpAf90SmsToolbarLayout = otpAf90SmsToolbarLayout;
    this.otpSmsViewFlipper = otpSmsViewFlipper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Af90ScaOtpSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Af90ScaOtpSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the view is added
    // here instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.af90_sca_otp_sms_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Af90ScaOtpSmsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.af90SmsErrorLayout;
      View af90SmsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (af90SmsErrorLayout == null) {
        break missingId;
      }
      // The included error section is wrapped by its own binding, which does its own lookups
      // inside that subtree.
      ErrorViewBinding.WithContact binding_af90SmsErrorLayout = ErrorViewBinding.WithContact.bind(af90SmsErrorLayout);

      id = R.id.af90SmsLayout;
      View af90SmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (af90SmsLayout == null) {
        break missingId;
      }
      OtpAf90SmsBinding binding_af90SmsLayout = OtpAf90SmsBinding.bind(af90SmsLayout);

      id = R.id.af90SmsProgressBar;
      ProgressBar af90SmsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (af90SmsProgressBar == null) {
        break missingId;
      }

      id = R.id.otpAf90SmsToolbarLayout;
      View otpAf90SmsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpAf90SmsToolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_otpAf90SmsToolbarLayout = ToolbarBinding.bind(otpAf90SmsToolbarLayout);

      id = R.id.otpSmsViewFlipper;
      ViewFlipper otpSmsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsViewFlipper == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another root type fails here with a
      // ClassCastException.
      return new Af90ScaOtpSmsBinding((ScrollView) rootView, binding_af90SmsErrorLayout,
          binding_af90SmsLayout, af90SmsProgressBar, binding_otpAf90SmsToolbarLayout,
          otpSmsViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
