/*
 * Wraps a card layout whose CardView root holds a loan image, a name text, a description text and
 * an arrow image. inflate builds the tree from R.layout.personal_loan_catalog_card and calls bind.
 * bind finds the four children by id and returns a binding, or throws when one is missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanCatalogCardBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it, so callers that add the view elsewhere work with this
   * object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView loanDescriptionTextView;

  @NonNull
  public final ImageView loanImageView;

  @NonNull
  public final TextView loanNameTextView;

  public PersonalLoanCatalogCardBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView loanDescriptionTextView,
      @NonNull ImageView loanImageView, @NonNull TextView loanNameTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.loanDescriptionTextView = loanDescriptionTextView;
    this.loanImageView = loanImageView;
    this.loanNameTextView = loanNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanCatalogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attachToRoot false, so root is the
    // CardView and not the parent. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.personal_loan_catalog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLoanCatalogCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order arrow, description, image, name, which decides which id the message
      // names when several are absent.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.loanDescriptionTextView;
      TextView loanDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.loanImageView;
      ImageView loanImageView = ViewBindings.findChildViewById(rootView, id);
      if (loanImageView == null) {
        break missingId;
      }

      id = R.id.loanNameTextView;
      TextView loanNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanNameTextView == null) {
        break missingId;
      }

      return new PersonalLoanCatalogCardBinding((CardView) rootView, arrowImageView,
          loanDescriptionTextView, loanImageView, loanNameTextView);
    }
    // A layout lacking both loanImageView and loanNameTextView fails with R.id.loanImageView, the
    // earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
