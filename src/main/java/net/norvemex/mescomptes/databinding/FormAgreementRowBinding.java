/*
 * Wraps row_form_agreement, a layout whose root is itself a MaterialRadioButton, so rootView and
 * radioButton refer to the same object. inflate builds the view and passes it to bind, which only
 * checks for null and casts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import net.norvemex.mescomptes.R;

public final class FormAgreementRowBinding implements ViewBinding {
  @NonNull
  public final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  public FormAgreementRowBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FormAgreementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.row_form_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormAgreementRowBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup would fail first. The exception message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root itself. This cast throws ClassCastException if a view of
    // another type is passed.
    MaterialRadioButton radioButton = (MaterialRadioButton) rootView;

    return new FormAgreementRowBinding((MaterialRadioButton) rootView, radioButton);
  }
}
