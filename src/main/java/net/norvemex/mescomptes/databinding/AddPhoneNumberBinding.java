/*
 * Wraps the add-phone-number layout so callers get typed references to its views instead of
 * looking each one up by id. The inflate methods build the view tree from the layout resource,
 * attach it to a parent if asked, and pass the root to bind. bind finds each required child, wraps
 * the included toolbar in its own ToolbarBinding, and returns an instance whose final fields never
 * change afterwards. If any required child is absent, bind throws rather than return a partial
 * binding.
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

/**
 * An instance built by bind holds views found beneath the root it was given, so its fields are
 * tied to that one view tree.
 */
public final class AddPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView mailForeignPhoneNumberExplanationTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView phoneNumberAddressTextView;

  @NonNull
  public final TextView phoneNumberCityTextView;

  /**
   * Bound to the child whose id is phoneNumberIndicatorTextView, so the field name and the layout
   * id differ; search the layout by that id.
   */
  @NonNull
  public final TextInputEditText phoneNumberIndicatorEditText;

  @NonNull
  public final TextView phoneNumberNameTextView;

  /**
   * Bound to the layout id phoneNumberPhoneIndicatorPicker.
   */
  @NonNull
  public final TextInputLayout phoneNumberIndicatorPicker;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final TextView securityTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Not a view itself but the binding of the layout included under the id toolbarLayout; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LoadingButton validateButton;

  /**
   * Stores the references as given, with no checks; the non-null promise of the fields holds
   * because bind calls this only after every lookup has succeeded.
   */
  public AddPhoneNumberBinding(@NonNull LinearLayout root, @NonNull TextView descriptionTextView,
      @NonNull TextView mailForeignPhoneNumberExplanationTextView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView phoneNumberAddressTextView,
      @NonNull TextView phoneNumberCityTextView,
      @NonNull TextInputEditText phoneNumberIndicatorEditText,
      @NonNull TextView phoneNumberNameTextView,
      @NonNull TextInputLayout phoneNumberIndicatorPicker,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout, @NonNull TextView securityTextView,
      @NonNull TextView titleTextView, @NonNull ToolbarBinding toolbar,
      @NonNull LoadingButton validateButton) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.mailForeignPhoneNumberExplanationTextView = mailForeignPhoneNumberExplanationTextView;
    this.mainLayout = mainLayout;
    this.phoneNumberAddressTextView = phoneNumberAddressTextView;
    this.phoneNumberCityTextView = phoneNumberCityTextView;
    this.phoneNumberIndicatorEditText = phoneNumberIndicatorEditText;
    this.phoneNumberNameTextView = phoneNumberNameTextView;
    this.phoneNumberIndicatorPicker = phoneNumberIndicatorPicker;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.securityTextView = securityTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
   * whoever adds the returned root to a container sets its layout params.
   */
  @NonNull
  public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which the
    // cast in bind depends on; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_af90_sca_required_add_phone_number, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be a LinearLayout, or the final cast throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static AddPhoneNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the id that was not found; falling through to the return needs every check to pass.
    missingId: {
      // id is set before each lookup so the error names the right view; setting it after the
      // lookup would report the previous id instead.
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
      TextInputEditText phoneNumberIndicatorEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberIndicatorEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameTextView;
      TextView phoneNumberNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberPhoneIndicatorPicker;
      TextInputLayout phoneNumberIndicatorPicker = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberIndicatorPicker == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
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

      // Looked up by the id toolbarLayout although the field is named toolbar.
      id = R.id.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are found by ToolbarBinding.bind,
      // and anything that call throws passes straight out of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, and the arguments must keep the
      // constructor's order.
      return new AddPhoneNumberBinding((LinearLayout) rootView, descriptionTextView,
          mailForeignPhoneNumberExplanationTextView, mainLayout, phoneNumberAddressTextView,
          phoneNumberCityTextView, phoneNumberIndicatorEditText, phoneNumberNameTextView,
          phoneNumberIndicatorPicker, phoneNumberEditText, phoneNumberInputLayout, securityTextView,
          titleTextView, binding_toolbar, validateButton);
    }
    // getResourceName turns the numeric id into its resource name for the message; if
    // titleTextView and validateButton are both missing, only titleTextView is reported, because
    // the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing null was dereferenced; a caller
    // that catches it has to read the message to know which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
