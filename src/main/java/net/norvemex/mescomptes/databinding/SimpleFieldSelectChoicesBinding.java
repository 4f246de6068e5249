/*
 * Binds a TextInputLayout root and its single required TextInputEditText child. inflate always
 * takes a parent argument, which may be null when attachToParent is false. bind casts the root
 * before checking the child.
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

public final class SimpleFieldSelectChoicesBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText choicesEditText;

  @NonNull
  public final TextInputLayout root;

  public SimpleFieldSelectChoicesBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout root, @NonNull TextInputEditText choicesEditText) {
    this.rootView = rootView;
    this.choicesEditText = choicesEditText;
    this.root = root;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFieldSelectChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_field_select_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFieldSelectChoicesBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here, before the child lookup.
    TextInputLayout root = (TextInputLayout) rootView;

    int id = R.id.choicesTextInputEditText;
    TextInputEditText choicesEditText = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block: the null check throws directly, with a
    // message ending in id/choicesTextInputEditText.
    if (choicesEditText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and root receive the same instance, so both fields point to one TextInputLayout.
    return new SimpleFieldSelectChoicesBinding((TextInputLayout) rootView, root, choicesEditText);
  }
}
