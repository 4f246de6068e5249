/*
 * Maps a layout rooted at a ConstraintLayout to five child views: a plain View, a CardView, two
 * TextViews and an ImageView. bind looks them up one after another and stops at the first missing
 * id, throwing with that id's resource name. Otherwise it passes all five, plus the cast root, to
 * the constructor, which stores them as final fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckingAccountIncludeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Kept as plain View; the lookup imposes no narrower type.
   */
  public final View accountListCellColorView;

  public final CardView accountSelectionLayout;

  public final TextView checkingAccountIbanTextView;

  public final TextView checkingAccountTextView;

  public final ImageView dropDownImageView;

  public CheckingAccountIncludeBinding(ConstraintLayout rootView, View accountListCellColorView,
      CardView accountSelectionLayout, TextView checkingAccountIbanTextView,
      TextView checkingAccountTextView, ImageView dropDownImageView) {
    this.rootView = rootView;
    this.accountListCellColorView = accountListCellColorView;
    this.accountSelectionLayout = accountSelectionLayout;
    this.checkingAccountIbanTextView = checkingAccountIbanTextView;
    this.checkingAccountTextView = checkingAccountTextView;
    this.dropDownImageView = dropDownImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so the caller must supply a view already built from the
   * matching layout; bind only finds children and never creates views.
   */
  public static CheckingAccountIncludeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.accountListCellColorView;
      View accountListCellColorView = ViewBindings.findChildViewById(rootView, id);
      if (accountListCellColorView == null) {
        break missingId;
      }

      id = R.id.accountSelectionLayout;
      CardView accountSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionLayout == null) {
        break missingId;
      }

      id = R.id.checkingAccountIbanTextView;
      TextView checkingAccountIbanTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkingAccountIbanTextView == null) {
        break missingId;
      }

      id = R.id.checkingAccountTextView;
      TextView checkingAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkingAccountTextView == null) {
        break missingId;
      }

      id = R.id.dropDownImageView;
      ImageView dropDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CheckingAccountIncludeBinding((ConstraintLayout) rootView,
          accountListCellColorView, accountSelectionLayout, checkingAccountIbanTextView,
          checkingAccountTextView, dropDownImageView);
    }
    // id still holds the lookup that failed. For example, if only dropDownImageView is missing,
    // getResourceName reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
