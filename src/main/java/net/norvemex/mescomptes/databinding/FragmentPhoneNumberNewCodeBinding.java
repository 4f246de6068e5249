/*
 * Binds fragment_phone_number_new_code, whose root is a LinearLayout, to its cancel button, three
 * phone number text views, title and LoadingButton. inflate creates the tree detached and hands
 * the root to bind. bind looks up the six children in nested checks and builds the binding only
 * when all are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * The views of the phone number new code page (fragment_phone_number_new_code), looked up once in bind
 * (declared nowhere; written from PhoneNumberNewCodeFragment, its caller).
 */
public final class FragmentPhoneNumberNewCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button cancelButton;

  public final TextView phoneNumberAddressTextView;

  public final TextView phoneNumberCityTextView;

  public final TextView phoneNumberNameTextView;

  public final TextView titleTextView;

  /**
   * LoadingButton is a project widget; the view with this id must be that class or a subclass.
   */
  public final LoadingButton validateButton;

  private FragmentPhoneNumberNewCodeBinding(LinearLayout rootView, Button cancelButton,
      TextView phoneNumberAddressTextView, TextView phoneNumberCityTextView,
      TextView phoneNumberNameTextView, TextView titleTextView, LoadingButton validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.phoneNumberAddressTextView = phoneNumberAddressTextView;
    this.phoneNumberCityTextView = phoneNumberCityTextView;
    this.phoneNumberNameTextView = phoneNumberNameTextView;
    this.titleTextView = titleTextView;
    this.validateButton = validateButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneNumberNewCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root that bind searches;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number_new_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhoneNumberNewCodeBinding bind(View rootView) {
    // id is set before each lookup, so the fall-through to the throw leaves it on the first id
    // that failed: with the cancel button and address found but the city view missing, the message
    // names phoneNumberCityTextView and the last three ids are never looked up.
    int id = R.id.cancelButton;
    Button cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton != null) {
      id = R.id.phoneNumberAddressTextView;
      TextView phoneNumberAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAddressTextView != null) {
        id = R.id.phoneNumberCityTextView;
        TextView phoneNumberCityTextView = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberCityTextView != null) {
          id = R.id.phoneNumberNameTextView;
          TextView phoneNumberNameTextView = ViewBindings.findChildViewById(rootView, id);
          if (phoneNumberNameTextView != null) {
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView != null) {
              id = R.id.validateButton;
              // The generic lookup casts to the target type, so a view of another class with this
              // id throws ClassCastException instead of the missing-view error.
              LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
              if (validateButton != null) {
                // The root cast comes last, after all six lookups; a root that is not a
                // LinearLayout throws ClassCastException.
                return new FragmentPhoneNumberNewCodeBinding((LinearLayout) rootView, cancelButton,
                    phoneNumberAddressTextView, phoneNumberCityTextView, phoneNumberNameTextView,
                    titleTextView, validateButton);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
