/*
 * Gives typed access to the views of layout fragment_phone_number_adding, whose root is a
 * ViewFlipper that also holds a second, nested ViewFlipper. inflate builds the tree and passes its
 * root to bind. bind first takes the root as flipper, then looks up each child ID in a fixed
 * order, and wraps one included layout in a KeypassWaitingBinding. The first ID that cannot be
 * found stops the lookups and throws a NullPointerException naming it. Otherwise every view goes
 * to the constructor, and the public final fields hold them from then on.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * getRoot returns the ViewFlipper at the top of the layout, as the ViewBinding interface requires.
 */
public final class PhoneNumberAddingBinding implements ViewBinding {

   /**
    * This is the same object as flipper, because bind casts the one root view into both.
    */
   @NonNull
   public final ViewFlipper root;

   /**
    * Switching children on this flipper switches the whole screen, since it is the layout root and
    * not a nested view.
    */
   @NonNull
   public final ViewFlipper flipper;

   @NonNull
   public final TextView descriptionTextView;

   /**
    * This is typed as TextView despite the Button in its name, so only TextView methods are
    * available without a cast.
    */
   @NonNull
   public final TextView goToAnrMailCodeButton;

   @NonNull
   public final TextView goToMailCodeButton;

   @NonNull
   public final TextView keypassForeignPhoneNumberExplanationTextView;

   /**
    * This is a second ViewFlipper found below the root, distinct from root and flipper, so
    * switching it leaves the top-level child unchanged.
    */
   @NonNull
   public final ViewFlipper keypassModeViewFlipper;

   @NonNull
   public final TextView keypassPhoneNumberExplanationTextView;

   /**
    * Binding of an included layout; its inner views are reached through this object.
    */
   @NonNull
   public final KeypassWaitingBinding layoutBeneficiaryAddConfirmKeypass;

   @NonNull
   public final TextView mailForeignPhoneNumberExplanationTextView;

   @NonNull
   public final TextView phoneNumberAddressTextView;

   @NonNull
   public final TextView phoneNumberCityTextView;

   /**
    * Despite the TextView ending in its name, the field holds a TextInputEditText, so it accepts
    * text input.
    */
   @NonNull
   public final TextInputEditText phoneNumberIndicatorTextView;

   @NonNull
   public final TextView phoneNumberNameTextView;

   @NonNull
   public final TextInputLayout phoneNumberPhoneIndicatorPicker;

   @NonNull
   public final TextInputEditText phoneNumberTextInputEditText;

   @NonNull
   public final TextInputLayout phoneNumberTextInputLayout;

   @NonNull
   public final LinearLayout postalLayout;

   @NonNull
   public final LoadingButton savePhoneNumberButton;

   @NonNull
   public final TextView titleTextView;

   /**
    * The parameters are stored one to one in the fields of the same name, and bind supplies them
    * in this order. Changing the order here requires changing the call in bind.
    */
   public PhoneNumberAddingBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipper,
       @NonNull TextView descriptionTextView, @NonNull TextView goToAnrMailCodeButton,
       @NonNull TextView goToMailCodeButton,
       @NonNull TextView keypassForeignPhoneNumberExplanationTextView,
       @NonNull ViewFlipper keypassModeViewFlipper,
       @NonNull TextView keypassPhoneNumberExplanationTextView,
       @NonNull KeypassWaitingBinding layoutBeneficiaryAddConfirmKeypass,
       @NonNull TextView mailForeignPhoneNumberExplanationTextView,
       @NonNull TextView phoneNumberAddressTextView, @NonNull TextView phoneNumberCityTextView,
       @NonNull TextInputEditText phoneNumberIndicatorTextView,
       @NonNull TextView phoneNumberNameTextView,
       @NonNull TextInputLayout phoneNumberPhoneIndicatorPicker,
       @NonNull TextInputEditText phoneNumberTextInputEditText,
       @NonNull TextInputLayout phoneNumberTextInputLayout, @NonNull LinearLayout postalLayout,
       @NonNull LoadingButton savePhoneNumberButton, @NonNull TextView titleTextView) {
    this.root = rootView;
    this.flipper = flipper;
    this.descriptionTextView = descriptionTextView;
    this.goToAnrMailCodeButton = goToAnrMailCodeButton;
    this.goToMailCodeButton = goToMailCodeButton;
    this.keypassForeignPhoneNumberExplanationTextView = keypassForeignPhoneNumberExplanationTextView;
    this.keypassModeViewFlipper = keypassModeViewFlipper;
    this.keypassPhoneNumberExplanationTextView = keypassPhoneNumberExplanationTextView;
    this.layoutBeneficiaryAddConfirmKeypass = layoutBeneficiaryAddConfirmKeypass;
    this.mailForeignPhoneNumberExplanationTextView = mailForeignPhoneNumberExplanationTextView;
    this.phoneNumberAddressTextView = phoneNumberAddressTextView;
    this.phoneNumberCityTextView = phoneNumberCityTextView;
    this.phoneNumberIndicatorTextView = phoneNumberIndicatorTextView;
    this.phoneNumberNameTextView = phoneNumberNameTextView;
    this.phoneNumberPhoneIndicatorPicker = phoneNumberPhoneIndicatorPicker;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.postalLayout = postalLayout;
    this.savePhoneNumberButton = savePhoneNumberButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return root;
  }

  /**
   * A missing child makes bind throw after inflation; with attachToParent true, the view has
   * already been added to parent by then.
   */
  @NonNull
  public static PhoneNumberAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, which bind
    // needs; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_phone_number_adding, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberAddingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw at the end, with id still
    // holding the ID that failed.
    missingId: {
      // This comes first and needs no ID check, since it is the root itself. A root of any other
      // type throws ClassCastException here before any child lookup, and id is then still
      // unassigned.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.goToAnrMailCodeButton;
      TextView goToAnrMailCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToAnrMailCodeButton == null) {
        break missingId;
      }

      id = R.id.goToMailCodeButton;
      TextView goToMailCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMailCodeButton == null) {
        break missingId;
      }

      id = R.id.keypassForeignPhoneNumberExplanationTextView;
      TextView keypassForeignPhoneNumberExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypassForeignPhoneNumberExplanationTextView == null) {
        break missingId;
      }

      id = R.id.keypassModeViewFlipper;
      // findChildViewById searches below rootView only, so this finds the nested flipper and never
      // returns the root flipper.
      ViewFlipper keypassModeViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (keypassModeViewFlipper == null) {
        break missingId;
      }

      id = R.id.keypassPhoneNumberExplanationTextView;
      TextView keypassPhoneNumberExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypassPhoneNumberExplanationTextView == null) {
        break missingId;
      }

      id = R.id.layoutBeneficiaryAddConfirmKeypass;
      // This is fetched as a plain View; KeypassWaitingBinding.bind on the next line resolves the
      // views inside the included layout.
      View layoutBeneficiaryAddConfirmKeypass = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeneficiaryAddConfirmKeypass == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives an existing view.
      KeypassWaitingBinding binding_layoutBeneficiaryAddConfirmKeypass = KeypassWaitingBinding.bind(layoutBeneficiaryAddConfirmKeypass);

      id = R.id.mailForeignPhoneNumberExplanationTextView;
      TextView mailForeignPhoneNumberExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailForeignPhoneNumberExplanationTextView == null) {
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

      id = R.id.postalLayout;
      LinearLayout postalLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalLayout == null) {
        break missingId;
      }

      id = R.id.savePhoneNumberButton;
      LoadingButton savePhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (savePhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. flipper and the cast rootView are
      // the same object.
      return new PhoneNumberAddingBinding((ViewFlipper) rootView, flipper, descriptionTextView,
          goToAnrMailCodeButton, goToMailCodeButton, keypassForeignPhoneNumberExplanationTextView,
          keypassModeViewFlipper, keypassPhoneNumberExplanationTextView,
          binding_layoutBeneficiaryAddConfirmKeypass, mailForeignPhoneNumberExplanationTextView,
          phoneNumberAddressTextView, phoneNumberCityTextView, phoneNumberIndicatorTextView,
          phoneNumberNameTextView, phoneNumberPhoneIndicatorPicker, phoneNumberTextInputEditText,
          phoneNumberTextInputLayout, postalLayout, savePhoneNumberButton, titleTextView);
    }
    // For example, if postalLayout is absent, id is R.id.postalLayout here, and the message ends
    // in its resource name id/postalLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
