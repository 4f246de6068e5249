/*
 * Wraps a layout whose root is itself a TextInputLayout holding one TextInputEditText, and gives
 * typed access to both. inflate builds the view tree from the layout resource and passes it to
 * bind, which checks for the edit text and builds the holder.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class CountrySelectBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout countryListTextInputLayout;

  @NonNull
  public final TextInputEditText countryListTextInputEditText;

  public CountrySelectBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout countryListTextInputLayout,
      @NonNull TextInputEditText countryListTextInputEditText) {
    this.rootView = rootView;
    this.countryListTextInputLayout = countryListTextInputLayout;
    this.countryListTextInputEditText = countryListTextInputEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.simple_field_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectBinding bind(@NonNull View rootView) {
    // The root is the layout itself, so rootView and countryListTextInputLayout end up as the same
    // object. A root of another type fails here with ClassCastException, before any lookup.
    TextInputLayout countryListTextInputLayout = (TextInputLayout) rootView;

    int id = R.id.countryListTextInputEditText;
    TextInputEditText countryListTextInputEditText = ViewBindings.findChildViewById(rootView, id);
    if (countryListTextInputEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new CountrySelectBinding((TextInputLayout) rootView, countryListTextInputLayout,
        countryListTextInputEditText);
  }
}
