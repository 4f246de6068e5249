/*
 * Binds the OTP SMS help layout, rooted at a ConstraintLayout, into fields for its text views, two
 * buttons, a container view, a separator view and a nested binding for the included toolbar.
 * Inflate builds the tree and hands it to bind. Bind looks up eleven children by id in a fixed
 * order and throws a NullPointerException that names the first missing one. An instance bind
 * returns therefore never holds a null field. The toolbar include is exposed through its own
 * binding rather than as a plain View.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OtpSmsHelpBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView contactUsTextView;

  /**
   * Built from the include found under R.id.include_toolbar, whose underscored spelling differs
   * from this field's name.
   */
  public final ToolbarBinding includeToolbar;

  public final TextView mobilePhoneChangedInternationalMessageTextView;

  public final TextView mobilePhoneChangedMessageTextView;

  public final TextView mobilePhoneChangedTextView;

  /**
   * Held as a plain View, so bind accepts any view type under this id; callers that need a
   * specific type have to cast it themselves.
   */
  public final View otpHelpContainer;

  public final View otpHelpSeparatorView;

  public final Button resendSmsButton;

  public final Button setNewMobileNumberButton;

  public final TextView smsNotReceivedMessageTextView;

  public final TextView smsNotReceivedTextView;

  public OtpSmsHelpBinding(final ConstraintLayout rootView, final TextView contactUsTextView,
      final ToolbarBinding includeToolbar,
      final TextView mobilePhoneChangedInternationalMessageTextView,
      final TextView mobilePhoneChangedMessageTextView, final TextView mobilePhoneChangedTextView,
      final View otpHelpContainer, final View otpHelpSeparatorView, final Button resendSmsButton,
      final Button setNewMobileNumberButton, final TextView smsNotReceivedMessageTextView,
      final TextView smsNotReceivedTextView) {
    this.rootView = rootView;
    this.contactUsTextView = contactUsTextView;
    this.includeToolbar = includeToolbar;
    this.mobilePhoneChangedInternationalMessageTextView = mobilePhoneChangedInternationalMessageTextView;
    this.mobilePhoneChangedMessageTextView = mobilePhoneChangedMessageTextView;
    this.mobilePhoneChangedTextView = mobilePhoneChangedTextView;
    this.otpHelpContainer = otpHelpContainer;
    this.otpHelpSeparatorView = otpHelpSeparatorView;
    this.resendSmsButton = resendSmsButton;
    this.setNewMobileNumberButton = setNewMobileNumberButton;
    this.smsNotReceivedMessageTextView = smsNotReceivedMessageTextView;
    this.smsNotReceivedTextView = smsNotReceivedTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; it is cast only at the return, after all eleven lookups
   * succeed.
   */
  public static OtpSmsHelpBinding bind(final View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.contactUsTextView;
      final TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found as a View and wrapped at once by ToolbarBinding.bind, so an error in the toolbar's
      // own views surfaces before the remaining nine lookups run.
      final View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      final ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.mobilePhoneChangedInternationalMessageTextView;
      final TextView mobilePhoneChangedInternationalMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneChangedInternationalMessageTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneChangedMessageTextView;
      final TextView mobilePhoneChangedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneChangedMessageTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneChangedTextView;
      final TextView mobilePhoneChangedTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneChangedTextView == null) {
        break missingId;
      }

      id = R.id.otpHelpContainer;
      // The container and separator are fetched as View, so, unlike the typed lookups, their view
      // type can never cause a ClassCastException.
      final View otpHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpHelpContainer == null) {
        break missingId;
      }

      id = R.id.otpHelpSeparatorView;
      final View otpHelpSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (otpHelpSeparatorView == null) {
        break missingId;
      }

      id = R.id.resendSmsButton;
      final Button resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.setNewMobileNumberButton;
      final Button setNewMobileNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (setNewMobileNumberButton == null) {
        break missingId;
      }

      id = R.id.smsNotReceivedMessageTextView;
      final TextView smsNotReceivedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotReceivedMessageTextView == null) {
        break missingId;
      }

      id = R.id.smsNotReceivedTextView;
      final TextView smsNotReceivedTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotReceivedTextView == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above either succeeded or left the
      // block.
      return new OtpSmsHelpBinding((ConstraintLayout) rootView, contactUsTextView,
          binding_includeToolbar, mobilePhoneChangedInternationalMessageTextView,
          mobilePhoneChangedMessageTextView, mobilePhoneChangedTextView, otpHelpContainer,
          otpHelpSeparatorView, resendSmsButton, setNewMobileNumberButton,
          smsNotReceivedMessageTextView, smsNotReceivedTextView);
    }
    // id keeps the last value assigned before the break; for example, a layout missing only
    // resendSmsButton reports that id, because the seven lookups before it succeeded.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OtpSmsHelpBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OtpSmsHelpBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot false keeps inflate returning the new root instead of the parent, and the
    // addView below attaches it, so bind receives the same view either way.
    final View root = inflater.inflate(R.layout.activity_otp_sms_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
