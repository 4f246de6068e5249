/*
 * Provides typed references to the five required child views of the
 * activity_waiting_contract_not_eligible layout, rooted in a ConstraintLayout. Both inflate
 * overloads end in bind, which looks each child up by id in field order and throws a
 * NullPointerException naming the first missing one. As a result, an instance returned by bind has
 * every field set to a view found in the tree.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WaitingContractNotEligibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button contactUsButton;

  @NonNull
  public final TextView firstParagraphTextView;

  @NonNull
  public final TextView secondParagraphTextView;

  @NonNull
  public final ImageView warningImageView;

  /**
   * Stores the views without checks; bind is what makes sure each one was found.
   */
  public WaitingContractNotEligibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull Button contactUsButton,
      @NonNull TextView firstParagraphTextView, @NonNull TextView secondParagraphTextView,
      @NonNull ImageView warningImageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.contactUsButton = contactUsButton;
    this.firstParagraphTextView = firstParagraphTextView;
    this.secondParagraphTextView = secondParagraphTextView;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingContractNotEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingContractNotEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root, with parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_waiting_contract_not_eligible, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingContractNotEligibleBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Assigned as a Button, so a view of another class with this id throws ClassCastException
      // instead of the missing-view error.
      id = R.id.contactUsButton;
      Button contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.firstParagraphTextView;
      TextView firstParagraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstParagraphTextView == null) {
        break missingId;
      }

      id = R.id.secondParagraphTextView;
      TextView secondParagraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondParagraphTextView == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      ImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new WaitingContractNotEligibleBinding((ConstraintLayout) rootView, closeImageView,
          contactUsButton, firstParagraphTextView, secondParagraphTextView, warningImageView);
    }
    // Reports the first failed lookup in order; if both contactUsButton and warningImageView were
    // missing, contactUsButton is named since it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
