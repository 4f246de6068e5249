/*
 * Binds fragment_phone_number_adding, whose root is a ViewFlipper, by doing every child lookup
 * inside the private constructor through the required helper. inflate creates the tree detached
 * and calls bind, which casts the root and runs the constructor. The lookups run in assignment
 * order, and the first missing id aborts construction with a NullPointerException naming it. The
 * included key pass panel is found here and then handed to KeypassWaitingBinding.bind for its own
 * children.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * The views of the phone number adding page (fragment_phone_number_adding), looked up once in bind (declared
 * nowhere; written from PhoneNumberAddingFragment, its caller). The included key pass waiting panel is bound
 * through its own KeypassWaitingBinding.
 */
public final class FragmentPhoneNumberAddingBinding implements ViewBinding {
  public final ViewFlipper rootView;
  public final ViewFlipper flipper;
  public final TextView descriptionTextView;
  public final TextView goToAnrMailCodeButton;
  public final TextView goToMailCodeButton;
  public final TextView keypassForeignPhoneNumberExplanationTextView;
  public final ViewFlipper keypassModeViewFlipper;
  public final TextView keypassPhoneNumberExplanationTextView;
  /**
   * A nested binding built in the constructor from the view found under
   * layoutBeneficiaryAddConfirmKeypass, not the raw view.
   */
  public final KeypassWaitingBinding layoutBeneficiaryAddConfirmKeypass;
  public final TextView mailForeignPhoneNumberExplanationTextView;
  public final TextView phoneNumberAddressTextView;
  public final TextView phoneNumberCityTextView;
  public final TextInputEditText phoneNumberIndicatorTextView;
  public final TextView phoneNumberNameTextView;
  public final TextInputLayout phoneNumberPhoneIndicatorPicker;
  public final TextInputEditText phoneNumberTextInputEditText;
  public final TextInputLayout phoneNumberTextInputLayout;
  public final LinearLayout postalLayout;
  public final LoadingButton savePhoneNumberButton;
  public final TextView titleTextView;

  private FragmentPhoneNumberAddingBinding(ViewFlipper rootView) {
    this.rootView = rootView;
    // flipper is the root itself, not a separate child lookup, so rootView and flipper name the
    // same ViewFlipper.
    this.flipper = rootView;
    // Each required call throws before the next assignment runs, and the exception escapes both
    // the constructor and bind, so the caller never receives a half-filled binding.
    this.descriptionTextView = required(rootView, R.id.descriptionTextView);
    this.goToAnrMailCodeButton = required(rootView, R.id.goToAnrMailCodeButton);
    this.goToMailCodeButton = required(rootView, R.id.goToMailCodeButton);
    this.keypassForeignPhoneNumberExplanationTextView = required(rootView, R.id.keypassForeignPhoneNumberExplanationTextView);
    // The assigned field's type decides the cast inside required, so a view with this id of
    // another class, such as a TextView where a ViewFlipper is expected, fails here with
    // ClassCastException.
    this.keypassModeViewFlipper = required(rootView, R.id.keypassModeViewFlipper);
    this.keypassPhoneNumberExplanationTextView = required(rootView, R.id.keypassPhoneNumberExplanationTextView);
    // The panel's view is found first and passed straight to KeypassWaitingBinding.bind, so that
    // nested binding is built before the fields below are looked up.
    this.layoutBeneficiaryAddConfirmKeypass = KeypassWaitingBinding.bind(required(rootView, R.id.layoutBeneficiaryAddConfirmKeypass));
    this.mailForeignPhoneNumberExplanationTextView = required(rootView, R.id.mailForeignPhoneNumberExplanationTextView);
    this.phoneNumberAddressTextView = required(rootView, R.id.phoneNumberAddressTextView);
    this.phoneNumberCityTextView = required(rootView, R.id.phoneNumberCityTextView);
    this.phoneNumberIndicatorTextView = required(rootView, R.id.phoneNumberIndicatorTextView);
    this.phoneNumberNameTextView = required(rootView, R.id.phoneNumberNameTextView);
    this.phoneNumberPhoneIndicatorPicker = required(rootView, R.id.phoneNumberPhoneIndicatorPicker);
    this.phoneNumberTextInputEditText = required(rootView, R.id.phoneNumberTextInputEditText);
    this.phoneNumberTextInputLayout = required(rootView, R.id.phoneNumberTextInputLayout);
    this.postalLayout = required(rootView, R.id.postalLayout);
    this.savePhoneNumberButton = required(rootView, R.id.savePhoneNumberButton);
    this.titleTextView = required(rootView, R.id.titleTextView);
  }

  /**
   * Returns the child of rootView with the given id, cast to the type the caller assigns it to,
   * and throws NullPointerException naming the id when none has it; only the children of rootView
   * are searched, not rootView itself.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  public static FragmentPhoneNumberAddingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the ViewFlipper root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number_adding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhoneNumberAddingBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a ViewFlipper throws
    // ClassCastException rather than a missing-view error.
    return new FragmentPhoneNumberAddingBinding((ViewFlipper) rootView);
  }
}
