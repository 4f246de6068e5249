/*
 * Binds an account row cell whose ConstraintLayout root doubles as accountLayout, with a label, an
 * account number and a CheckedTextView inside it. inflate builds the row unattached, optionally
 * adds it to the parent, and passes it to bind. bind takes the root as accountLayout without any
 * lookup, then finds the three children in order, throwing with the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellviewMobileoAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView accountLabelTextView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final CheckedTextView checkedTextView;

  public CellviewMobileoAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView accountLabelTextView,
      @NonNull TextView accountNumberTextView, @NonNull CheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountLabelTextView = accountLabelTextView;
    this.accountNumberTextView = accountNumberTextView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellviewMobileoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the row itself; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cellview_mobileo_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellviewMobileoAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // accountLayout is the root cast once, not a child lookup, so it can never trigger the
      // break. A root of another type throws ClassCastException here, before any id is set.
      ConstraintLayout accountLayout = (ConstraintLayout) rootView;

      id = R.id.accountLabelTextView;
      TextView accountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountLabelTextView == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      // The CheckedTextView is required like the two text views. If the label and number exist but
      // it does not, the exception names checkedTextView.
      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      // rootView and accountLayout end up holding the same object.
      return new CellviewMobileoAccountBinding((ConstraintLayout) rootView, accountLayout,
          accountLabelTextView, accountNumberTextView, checkedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
