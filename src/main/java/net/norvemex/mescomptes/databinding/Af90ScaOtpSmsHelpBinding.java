/*
 * Holds direct references to the views of the help layout inflated from
 * R.layout.activity_af90_sca_otp_sms_help, so callers can reach them without repeated lookups. A
 * caller either inflates the layout through one of the inflate overloads, which both end in bind,
 * or passes an already inflated root to bind. bind checks each required child id in a fixed order
 * and builds the instance only when all thirteen views are present. The first missing id stops the
 * search and is reported by resource name in a NullPointerException. The toolbar is an included
 * layout and is wrapped in its own ToolbarBinding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class Af90ScaOtpSmsHelpBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so a layout whose root is another type fails there with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contactUsTextView;

  @NonNull
  public final TextView mobilePhoneChangedMessageTextView;

  @NonNull
  public final TextView mobilePhoneChangedTextView;

  /**
   * Looked up under the id newMobileNumberSeparatorView, so the field name and the layout id
   * differ; search the layout for the id, not for the field name.
   */
  @NonNull
  public final View newMobileNumberSeparator;

  @NonNull
  public final View otpHelpContainer;

  @NonNull
  public final View otpHelpSeparator;

  @NonNull
  public final Button resendSmsButton;

  @NonNull
  public final TextView secondMobileMessageTextView;

  @NonNull
  public final TextView secondMobileTextView;

  @NonNull
  public final Button setNewMobileNumberButton;

  @NonNull
  public final TextView smsNotReceivedMessageTextView;

  @NonNull
  public final TextView smsNotReceivedTextView;

  /**
   * Binding for the included toolbar layout; the toolbar's own child views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only stores the references and does no lookup or checking, so building an instance directly
   * skips the missing-view check that bind performs.
   */
  public Af90ScaOtpSmsHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactUsTextView, @NonNull TextView mobilePhoneChangedMessageTextView,
      @NonNull TextView mobilePhoneChangedTextView, @NonNull View newMobileNumberSeparator,
      @NonNull View otpHelpContainer, @NonNull View otpHelpSeparator,
      @NonNull Button resendSmsButton, @NonNull TextView secondMobileMessageTextView,
      @NonNull TextView secondMobileTextView, @NonNull Button setNewMobileNumberButton,
      @NonNull TextView smsNotReceivedMessageTextView, @NonNull TextView smsNotReceivedTextView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contactUsTextView = contactUsTextView;
    this.mobilePhoneChangedMessageTextView = mobilePhoneChangedMessageTextView;
    this.mobilePhoneChangedTextView = mobilePhoneChangedTextView;
    this.newMobileNumberSeparator = newMobileNumberSeparator;
    this.otpHelpContainer = otpHelpContainer;
    this.otpHelpSeparator = otpHelpSeparator;
    this.resendSmsButton = resendSmsButton;
    this.secondMobileMessageTextView = secondMobileMessageTextView;
    this.secondMobileTextView = secondMobileTextView;
    this.setNewMobileNumberButton = setNewMobileNumberButton;
    this.smsNotReceivedMessageTextView = smsNotReceivedMessageTextView;
    this.smsNotReceivedTextView = smsNotReceivedTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as the public rootView field, typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static Af90ScaOtpSmsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to generate the root's layout parameters;
   * attaching is done separately with addView so that bind always receives the inflated layout
   * root, which inflating with attach set to true would replace with the parent.
   */
  @NonNull
  public static Af90ScaOtpSmsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_af90_sca_otp_sms_help, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id in a fixed order and either returns a fully populated
   * binding or throws; it never returns with a view missing.
   */
  @NonNull
  public static Af90ScaOtpSmsHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that was missing, and the code after the block turns it into
    // the error message.
    missingId: {
      id = R.id.contactUsTextView;
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneChangedMessageTextView;
      TextView mobilePhoneChangedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneChangedMessageTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneChangedTextView;
      TextView mobilePhoneChangedTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneChangedTextView == null) {
        break missingId;
      }

      id = R.id.newMobileNumberSeparatorView;
      View newMobileNumberSeparator = ViewBindings.findChildViewById(rootView, id);
      if (newMobileNumberSeparator == null) {
        break missingId;
      }

      id = R.id.otpHelpContainer;
      View otpHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpHelpContainer == null) {
        break missingId;
      }

      id = R.id.otpHelpSeparatorView;
      View otpHelpSeparator = ViewBindings.findChildViewById(rootView, id);
      if (otpHelpSeparator == null) {
        break missingId;
      }

      id = R.id.resendSmsButton;
      Button resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.secondMobileMessageTextView;
      TextView secondMobileMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMobileMessageTextView == null) {
        break missingId;
      }

      id = R.id.secondMobileTextView;
      TextView secondMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMobileTextView == null) {
        break missingId;
      }

      id = R.id.setNewMobileNumberButton;
      Button setNewMobileNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (setNewMobileNumberButton == null) {
        break missingId;
      }

      id = R.id.smsNotReceivedMessageTextView;
      TextView smsNotReceivedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotReceivedMessageTextView == null) {
        break missingId;
      }

      id = R.id.smsNotReceivedTextView;
      TextView smsNotReceivedTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotReceivedTextView == null) {
        break missingId;
      }

      // The toolbar include is found under toolBarLayout, which matches neither the field name nor
      // the type name.
      id = R.id.toolBarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is handed to ToolbarBinding.bind to bind that subtree; any exception it
      // throws is not caught here and propagates unchanged.
      ToolbarBinding toolbar1 = ToolbarBinding.bind(toolbar);

      // Reached only when all thirteen lookups succeed; the arguments must follow the
      // constructor's parameter order, which here matches the field order.
      return new Af90ScaOtpSmsHelpBinding((ConstraintLayout) rootView, contactUsTextView,
          mobilePhoneChangedMessageTextView, mobilePhoneChangedTextView, newMobileNumberSeparator,
          otpHelpContainer, otpHelpSeparator, resendSmsButton, secondMobileMessageTextView,
          secondMobileTextView, setNewMobileNumberButton, smsNotReceivedMessageTextView,
          smsNotReceivedTextView, toolbar1);
    }
    // For example, if resendSmsButton is absent, the block is left with id equal to
    // R.id.resendSmsButton, and getResourceName turns it into the full resource name, of the form
    // package:id/resendSmsButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
