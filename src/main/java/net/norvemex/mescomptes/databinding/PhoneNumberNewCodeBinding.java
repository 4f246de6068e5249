/*
 * Binds the fragment_phone_number_new_code layout, a LinearLayout with a cancel button, four text
 * views and a LoadingButton. inflate builds the layout unattached, adds it to parent when asked,
 * then calls bind. bind resolves the six children in a fixed order and builds the instance. The
 * first id that cannot be found stops the search and becomes the text of a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PhoneNumberNewCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView phoneNumberAddressTextView;

  @NonNull
  public final TextView phoneNumberCityTextView;

  @NonNull
  public final TextView phoneNumberNameTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as this app's LoadingButton rather than Button, so the view under R.id.validateButton
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButton validateButton;

  public PhoneNumberNewCodeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView phoneNumberAddressTextView, @NonNull TextView phoneNumberCityTextView,
      @NonNull TextView phoneNumberNameTextView, @NonNull TextView titleTextView,
      @NonNull LoadingButton validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.phoneNumberAddressTextView = phoneNumberAddressTextView;
    this.phoneNumberCityTextView = phoneNumberCityTextView;
    this.phoneNumberNameTextView = phoneNumberNameTextView;
    this.titleTextView = titleTextView;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberNewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value, while parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.fragment_phone_number_new_code, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static PhoneNumberNewCodeBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    // For example, with cancelButton and phoneNumberAddressTextView present but
    // phoneNumberCityTextView absent, the block exits at the third lookup and the message names
    // phoneNumberCityTextView.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new PhoneNumberNewCodeBinding((LinearLayout) rootView, cancelButton,
          phoneNumberAddressTextView, phoneNumberCityTextView, phoneNumberNameTextView, titleTextView,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
