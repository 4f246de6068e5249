/*
 * Binds the activity_strong_authentication_mail_resend_code screen. Its LinearLayout root holds
 * cancel and validate buttons, title and description text, two ConstraintLayouts, three
 * phone-number text views and an included toolbar. inflate builds the tree, and bind resolves the
 * ten children in order, turning the toolbar include into a ToolbarBinding before passing
 * everything to the constructor. The first child whose ID is not found ends bind with a
 * NullPointerException carrying that ID's resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Holds references to the views of the activity_strong_authentication_mail_resend_code layout.
 */
public final class StrongAuthenticationMailResendCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * mainLayout and infoLayout are both ConstraintLayouts, and bind requires both, so either one
   * missing from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView phoneNumberAddressTextView;

  @NonNull
  public final TextView phoneNumberCityTextView;

  @NonNull
  public final TextView phoneNumberNameTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the included toolbar's binding, so its inner views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Typed as the app's LoadingButton, not a plain Button, so the view with ID validateButton must
   * be of that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LoadingButton validateButton;

  public StrongAuthenticationMailResendCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView phoneNumberAddressTextView, @NonNull TextView phoneNumberCityTextView,
      @NonNull TextView phoneNumberNameTextView, @NonNull TextView titleTextView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull LoadingButton validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionTextView = descriptionTextView;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.phoneNumberAddressTextView = phoneNumberAddressTextView;
    this.phoneNumberCityTextView = phoneNumberCityTextView;
    this.phoneNumberNameTextView = phoneNumberNameTextView;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongAuthenticationMailResendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthenticationMailResendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching, when
    // requested, is done below by parent.addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_strong_authentication_mail_resend_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongAuthenticationMailResendCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view that was absent.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberAddressTextView;
      TextView phoneNumberAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAddressTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberCityTextView;
      TextView phoneNumberCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCityTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameTextView;
      TextView phoneNumberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookups inside the include; a missing toolbar child
      // throws from there before validateButton is searched.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // All ten children were found; the root must be a LinearLayout for this cast.
      return new StrongAuthenticationMailResendCodeBinding((LinearLayout) rootView, cancelButton,
          descriptionTextView, infoLayout, mainLayout, phoneNumberAddressTextView,
          phoneNumberCityTextView, phoneNumberNameTextView, titleTextView, binding_toolbarLayout,
          validateButton);
    }
    // Only reached through a break; for example, a missing validateButton gives a message ending
    // in id/validateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
