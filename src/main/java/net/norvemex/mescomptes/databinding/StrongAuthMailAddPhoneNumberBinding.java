/*
 * Binds an add-phone-number screen. Its LinearLayout root holds a ConstraintLayout main layout,
 * several text views, two Material TextInputLayout and TextInputEditText pairs, an included
 * toolbar wrapped in ToolbarBinding, and a LoadingButton. inflate builds the view and passes it to
 * bind, which resolves fourteen ids in a fixed order. The first id it cannot find aborts with an
 * exception naming it, so the constructor only ever receives found views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class StrongAuthMailAddPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView mailForeignPhoneNumberExplanationTextView;

  /**
   * mainLayout is a ConstraintLayout found beneath the root by id; it is a separate object from
   * the LinearLayout rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView phoneNumberAddressTextView;

  @NonNull
  public final TextView phoneNumberCityTextView;

  /**
   * Typed as TextInputEditText, so it holds editable text. bind rejects a view of another class
   * under this id with ClassCastException.
   */
  @NonNull
  public final TextInputEditText phoneNumberIndicatorTextView;

  @NonNull
  public final TextView phoneNumberNameTextView;

  /**
   * Typed as TextInputLayout; it is only located here, and nothing in this class configures it.
   */
  @NonNull
  public final TextInputLayout phoneNumberPhoneIndicatorPicker;

  @NonNull
  public final TextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final TextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final TextView securityTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the ToolbarBinding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Typed as the app's LoadingButton, so the view under this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final LoadingButton validateButton;

  public StrongAuthMailAddPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView,
      @NonNull TextView mailForeignPhoneNumberExplanationTextView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView phoneNumberAddressTextView,
      @NonNull TextView phoneNumberCityTextView,
      @NonNull TextInputEditText phoneNumberIndicatorTextView,
      @NonNull TextView phoneNumberNameTextView,
      @NonNull TextInputLayout phoneNumberPhoneIndicatorPicker,
      @NonNull TextInputEditText phoneNumberTextInputEditText,
      @NonNull TextInputLayout phoneNumberTextInputLayout, @NonNull TextView securityTextView,
      @NonNull TextView titleTextView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull LoadingButton validateButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.mailForeignPhoneNumberExplanationTextView = mailForeignPhoneNumberExplanationTextView;
    this.mainLayout = mainLayout;
    this.phoneNumberAddressTextView = phoneNumberAddressTextView;
    this.phoneNumberCityTextView = phoneNumberCityTextView;
    this.phoneNumberIndicatorTextView = phoneNumberIndicatorTextView;
    this.phoneNumberNameTextView = phoneNumberNameTextView;
    this.phoneNumberPhoneIndicatorPicker = phoneNumberPhoneIndicatorPicker;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.securityTextView = securityTextView;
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
  public static StrongAuthMailAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, which leaves the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthMailAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The check below performs any attachment, so the value
    // returned is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.activity_strong_authentication_mail_add_phone_number, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongAuthMailAddPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The fourteen checks follow field order. For example, if only securityTextView and
    // validateButton were absent, the message names securityTextView, since it is checked eleventh
    // and validateButton last.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.mailForeignPhoneNumberExplanationTextView;
      TextView mailForeignPhoneNumberExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailForeignPhoneNumberExplanationTextView == null) {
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

      id = R.id.phoneNumberIndicatorTextView;
      // The generic lookup is cast to TextInputEditText at this assignment, so the class of the
      // view must match as well as its id.
      TextInputEditText phoneNumberIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameTextView;
      TextView phoneNumberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberPhoneIndicatorPicker;
      // Found and cast like the other views. Its pairing with phoneNumberIndicatorTextView is not
      // established by this code.
      TextInputLayout phoneNumberPhoneIndicatorPicker = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPhoneIndicatorPicker == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputEditText;
      TextInputEditText phoneNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.securityTextView;
      TextView securityTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Taken as a plain View so it can be wrapped by its own binding class next.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception raised by this nested bind leaves the method before validateButton is looked
      // up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all fourteen lookups succeed, and throws
      // ClassCastException for a root of another class.
      return new StrongAuthMailAddPhoneNumberBinding((LinearLayout) rootView, descriptionTextView,
          mailForeignPhoneNumberExplanationTextView, mainLayout, phoneNumberAddressTextView,
          phoneNumberCityTextView, phoneNumberIndicatorTextView, phoneNumberNameTextView,
          phoneNumberPhoneIndicatorPicker, phoneNumberTextInputEditText,
          phoneNumberTextInputLayout, securityTextView, titleTextView, binding_toolbarLayout,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
