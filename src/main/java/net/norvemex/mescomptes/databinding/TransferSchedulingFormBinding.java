/*
 * Binds the fields of a transfer scheduling form layout: two DropdownEditTextView fields and two
 * pairs of TextInputLayout with TextInputEditText, inside a ConstraintLayout root. bind takes an
 * already inflated root, resolves six child ids in order, and passes the views to the constructor.
 * The root is stored both as rootView and as contentLayout. No inflate is offered, so the caller
 * provides the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.dropdown.DropdownEditTextView;

public final class TransferSchedulingFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DropdownEditTextView compteDebiteInputLayout;

  /**
   * Not a child lookup: bind assigns the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Each TextInputLayout has its TextInputEditText bound as a separate field, looked up by its own
   * id rather than taken from the layout.
   */
  @NonNull
  public final TextInputLayout montantVersementInputLayout;

  @NonNull
  public final TextInputEditText montantVersementInputText;

  @NonNull
  public final DropdownEditTextView periodiciteInputLayout;

  @NonNull
  public final TextInputLayout premiereEcheanceInputLayout;

  @NonNull
  public final TextInputEditText premiereEcheanceInputText;

  public TransferSchedulingFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownEditTextView compteDebiteInputLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputLayout montantVersementInputLayout,
      @NonNull TextInputEditText montantVersementInputText,
      @NonNull DropdownEditTextView periodiciteInputLayout,
      @NonNull TextInputLayout premiereEcheanceInputLayout,
      @NonNull TextInputEditText premiereEcheanceInputText) {
    this.rootView = rootView;
    this.compteDebiteInputLayout = compteDebiteInputLayout;
    this.contentLayout = contentLayout;
    this.montantVersementInputLayout = montantVersementInputLayout;
    this.montantVersementInputText = montantVersementInputText;
    this.periodiciteInputLayout = periodiciteInputLayout;
    this.premiereEcheanceInputLayout = premiereEcheanceInputLayout;
    this.premiereEcheanceInputText = premiereEcheanceInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first null, so when several ids are absent only the earliest in order is
   * reported, for example compteDebiteInputLayout.
   */
  @NonNull
  public static TransferSchedulingFormBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.compteDebiteInputLayout;
      DropdownEditTextView compteDebiteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (compteDebiteInputLayout == null) {
        break missingId;
      }

      // This cast runs after only the first lookup, so a root of the wrong type throws
      // ClassCastException before the remaining five ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.montantVersementInputLayout;
      TextInputLayout montantVersementInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (montantVersementInputLayout == null) {
        break missingId;
      }

      id = R.id.montantVersementInputText;
      TextInputEditText montantVersementInputText = ViewBindings.findChildViewById(rootView, id);
      if (montantVersementInputText == null) {
        break missingId;
      }

      id = R.id.periodiciteInputLayout;
      DropdownEditTextView periodiciteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodiciteInputLayout == null) {
        break missingId;
      }

      id = R.id.premiereEcheanceInputLayout;
      TextInputLayout premiereEcheanceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiereEcheanceInputLayout == null) {
        break missingId;
      }

      id = R.id.premiereEcheanceInputText;
      TextInputEditText premiereEcheanceInputText = ViewBindings.findChildViewById(rootView, id);
      if (premiereEcheanceInputText == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, cast twice, and the constructor keeps both
      // references.
      return new TransferSchedulingFormBinding((ConstraintLayout) rootView,
          compteDebiteInputLayout, contentLayout, montantVersementInputLayout,
          montantVersementInputText, periodiciteInputLayout, premiereEcheanceInputLayout,
          premiereEcheanceInputText);
    }
    // id holds the failed lookup here, so the message names it, for example one ending in
    // id/premiereEcheanceInputText when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
