/*
 * Connects the fragment's two text views and its change-button handler to views in the inflated
 * layout, and removes those connections in unbind. The constructor looks up each view by id and
 * stores the button so unbind can detach its listener.
 */
package net.norvemex.mescomptes.phonenumber.added;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PhoneNumberAddedFragment_ViewBinding implements Unbinder {
  public PhoneNumberAddedFragment target;

  public View changePhoneNumberButtonView;

  public PhoneNumberAddedFragment_ViewBinding(final PhoneNumberAddedFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing from source or the view is not a
    // TextView.
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneNumberTextView'", TextView.class);
    target.postalCodeTextView = Utils.findRequiredViewAsType(source, R.id.postalCodeTextView, "field 'postalCodeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePhoneNumberButton, "method 'changePhoneNumberButtonClicked'");
    changePhoneNumberButtonView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts the
    // change flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhoneNumberButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberAddedFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberTextView = null;
    target.postalCodeTextView = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    changePhoneNumberButtonView.setOnClickListener(null);
    changePhoneNumberButtonView = null;
  }
}
