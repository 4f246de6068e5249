/*
 * Binds the OTP SMS manual input screen: an OtpEditText field, title, subtitle, help and error
 * texts, a clear-input image, a view flipper, and an included toolbar exposed as a ToolbarBinding.
 * Both inflate overloads end in bind. bind looks up nine children in order and binds the included
 * toolbar. It returns a holder with every field non-null, or throws a NullPointerException naming
 * the first missing resource. getRoot returns the ConstraintLayout root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual.OtpEditText;

public final class OtpSmsManualInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's OtpEditText rather than a plain text field, so bind fails with
   * ClassCastException if the layout puts another view class under that id.
   */
  public final OtpEditText otpSmsManualInputEditText;

  public final TextView otpSmsManualInputErrorSubtitleTextView;

  public final TextView otpSmsManualInputErrorTextView;

  public final TextView otpSmsManualInputHelpTextView;

  public final TextView otpSmsManualInputSubtitleTextView;

  public final TextView otpSmsManualInputTitleTextView;

  public final ImageView otpSmsclearInputImageView;

  public final ViewFlipper strongAuthenticationManualViewFlipper;

  /**
   * The binding of an included toolbar layout, not a view; its views are reached through this
   * object.
   */
  public final ToolbarBinding toolbarInclude;

  public OtpSmsManualInputBinding(ConstraintLayout rootView,
      OtpEditText otpSmsManualInputEditText, TextView otpSmsManualInputErrorSubtitleTextView,
      TextView otpSmsManualInputErrorTextView, TextView otpSmsManualInputHelpTextView,
      TextView otpSmsManualInputSubtitleTextView, TextView otpSmsManualInputTitleTextView,
      ImageView otpSmsclearInputImageView, ViewFlipper strongAuthenticationManualViewFlipper,
      ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.otpSmsManualInputEditText = otpSmsManualInputEditText;
    this.otpSmsManualInputErrorSubtitleTextView = otpSmsManualInputErrorSubtitleTextView;
    this.otpSmsManualInputErrorTextView = otpSmsManualInputErrorTextView;
    this.otpSmsManualInputHelpTextView = otpSmsManualInputHelpTextView;
    this.otpSmsManualInputSubtitleTextView = otpSmsManualInputSubtitleTextView;
    this.otpSmsManualInputTitleTextView = otpSmsManualInputTitleTextView;
    this.otpSmsclearInputImageView = otpSmsclearInputImageView;
    this.strongAuthenticationManualViewFlipper = strongAuthenticationManualViewFlipper;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OtpSmsManualInputBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root detached with no parent layout params, for the caller to
    // install, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static OtpSmsManualInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params;
    // addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_strong_authentication_90j_otp_sms_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtpSmsManualInputBinding bind(View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // Resource ids spell SMS in capitals while fields use Sms; for example,
      // R.id.otpSMSManualInputEditText fills otpSmsManualInputEditText, so search the layout by id
      // rather than by field name.
      id = R.id.otpSMSManualInputEditText;
      OtpEditText otpSmsManualInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsManualInputEditText == null) {
        break missingId;
      }

      id = R.id.otpSMSManualInputErrorSubtitleTextView;
      TextView otpSmsManualInputErrorSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsManualInputErrorSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSManualInputErrorTextView;
      TextView otpSmsManualInputErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsManualInputErrorTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSManualInputHelpTextView;
      TextView otpSmsManualInputHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsManualInputHelpTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSManualInputSubtitleTextView;
      TextView otpSmsManualInputSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsManualInputSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSManualInputTitleTextView;
      TextView otpSmsManualInputTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsManualInputTitleTextView == null) {
        break missingId;
      }

      id = R.id.otpSMSclearInputImageView;
      ImageView otpSmsclearInputImageView = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsclearInputImageView == null) {
        break missingId;
      }

      id = R.id.strongAuthenticationManualViewFlipper;
      ViewFlipper strongAuthenticationManualViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (strongAuthenticationManualViewFlipper == null) {
        break missingId;
      }

      // The include is fetched as a plain View and looked up last, so a missing
      // strongAuthenticationManualViewFlipper, for example, throws before the toolbar is ever
      // bound.
      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // An exception raised inside ToolbarBinding.bind propagates unchanged rather than going
      // through the missing-view throw below.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new OtpSmsManualInputBinding((ConstraintLayout) rootView, otpSmsManualInputEditText,
          otpSmsManualInputErrorSubtitleTextView, otpSmsManualInputErrorTextView,
          otpSmsManualInputHelpTextView, otpSmsManualInputSubtitleTextView,
          otpSmsManualInputTitleTextView, otpSmsclearInputImageView,
          strongAuthenticationManualViewFlipper, binding_toolbarInclude);
    }
    // Reached only by a break; id holds the first absent resource in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
