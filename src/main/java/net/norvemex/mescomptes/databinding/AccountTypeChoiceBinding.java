/*
 * Gives typed access to the five child views of an already inflated layout whose root is a
 * ConstraintLayout: a bottomSheetPresentation text view and, for each of the private and
 * professional choices, a selectable surface View and a TextView. No inflate helper exists here,
 * so callers inflate the layout themselves and pass its root to bind. bind resolves the children
 * by id and stops at the first one it cannot find. It then either builds the binding or throws a
 * NullPointerException naming that id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AccountTypeChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetPresentationTextView;

  @NonNull
  public final View privateChoiceSelectableSurface;

  @NonNull
  public final TextView privateChoiceTextView;

  @NonNull
  public final View professionalChoiceSelectableSurface;

  @NonNull
  public final TextView professionalChoiceTextView;

  public AccountTypeChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetPresentationTextView,
      @NonNull View privateChoiceSelectableSurface, @NonNull TextView privateChoiceTextView,
      @NonNull View professionalChoiceSelectableSurface,
      @NonNull TextView professionalChoiceTextView) {
    this.rootView = rootView;
    this.bottomSheetPresentationTextView = bottomSheetPresentationTextView;
    this.privateChoiceSelectableSurface = privateChoiceSelectableSurface;
    this.privateChoiceTextView = privateChoiceTextView;
    this.professionalChoiceSelectableSurface = professionalChoiceSelectableSurface;
    this.professionalChoiceTextView = professionalChoiceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView
   * rather than rootView itself, so every required id must sit on a descendant. The checks run in
   * field order and the first failure decides the error.
   */
  @NonNull
  public static AccountTypeChoiceBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bottomSheetPresentationTextView;
      TextView bottomSheetPresentationTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPresentationTextView == null) {
        break missingId;
      }

      id = R.id.privateChoiceSelectableSurface;
      View privateChoiceSelectableSurface = ViewBindings.findChildViewById(rootView, id);
      if (privateChoiceSelectableSurface == null) {
        break missingId;
      }

      id = R.id.privateChoiceTextView;
      TextView privateChoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (privateChoiceTextView == null) {
        break missingId;
      }

      id = R.id.professionalChoiceSelectableSurface;
      View professionalChoiceSelectableSurface = ViewBindings.findChildViewById(rootView, id);
      if (professionalChoiceSelectableSurface == null) {
        break missingId;
      }

      id = R.id.professionalChoiceTextView;
      TextView professionalChoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (professionalChoiceTextView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type passes every
      // check and then fails with ClassCastException, not with the missing-view message.
      return new AccountTypeChoiceBinding((ConstraintLayout) rootView,
          bottomSheetPresentationTextView, privateChoiceSelectableSurface, privateChoiceTextView,
          professionalChoiceSelectableSurface, professionalChoiceTextView);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so a
    // missing privateChoiceTextView gives a message ending in :id/privateChoiceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
