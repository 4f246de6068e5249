/*
 * Holds typed references to the description, title, image and counselor button of the card-upgrade
 * in-progress screen, rooted at a ConstraintLayout. inflate builds the tree from the layout and
 * passes it to bind. bind resolves the four children in a fixed order and builds the holder only
 * if each is present; otherwise it throws, naming the first absent view. Callers then reach the
 * views through the public final fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CardUpgradeMakingInProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cardUpgradeMakingInProgressDescriptionTextView;

  public final Button cardUpgradeMakingInProgressGoToCounselorButton;

  public final ImageView cardUpgradeMakingInProgressImageView;

  public final TextView cardUpgradeMakingInProgressTitleTextView;

  public CardUpgradeMakingInProgressBinding(ConstraintLayout rootView,
      TextView cardUpgradeMakingInProgressDescriptionTextView,
      Button cardUpgradeMakingInProgressGoToCounselorButton,
      ImageView cardUpgradeMakingInProgressImageView,
      TextView cardUpgradeMakingInProgressTitleTextView) {
    this.rootView = rootView;
    this.cardUpgradeMakingInProgressDescriptionTextView = cardUpgradeMakingInProgressDescriptionTextView;
    this.cardUpgradeMakingInProgressGoToCounselorButton = cardUpgradeMakingInProgressGoToCounselorButton;
    this.cardUpgradeMakingInProgressImageView = cardUpgradeMakingInProgressImageView;
    this.cardUpgradeMakingInProgressTitleTextView = cardUpgradeMakingInProgressTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, and the root
   * is returned detached.
   */
  public static CardUpgradeMakingInProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false still lets the inflater size the root for that container. A
   * requested attachment follows by addView, which needs a non-null parent.
   */
  public static CardUpgradeMakingInProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_upgrade_making_in_progress_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so a break out of the labeled block leaves id pointing at the
   * missing view. For example, a missing counselor button breaks with id equal to
   * R.id.cardUpgradeMakingInProgressGoToCounselorButton, and that name ends up in the message.
   */
  public static CardUpgradeMakingInProgressBinding bind(View rootView) {
    // A missing required view breaks out of this block to the exception below.
    int id;
    missingId: {
      id = R.id.cardUpgradeMakingInProgressDescriptionTextView;
      TextView cardUpgradeMakingInProgressDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeMakingInProgressDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeMakingInProgressGoToCounselorButton;
      // The found view is assigned to Button without a type check. A view with this id of another
      // type throws ClassCastException rather than the missing-view exception.
      Button cardUpgradeMakingInProgressGoToCounselorButton = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeMakingInProgressGoToCounselorButton == null) {
        break missingId;
      }

      id = R.id.cardUpgradeMakingInProgressImageView;
      ImageView cardUpgradeMakingInProgressImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeMakingInProgressImageView == null) {
        break missingId;
      }

      id = R.id.cardUpgradeMakingInProgressTitleTextView;
      TextView cardUpgradeMakingInProgressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeMakingInProgressTitleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new CardUpgradeMakingInProgressBinding((ConstraintLayout) rootView,
          cardUpgradeMakingInProgressDescriptionTextView, cardUpgradeMakingInProgressGoToCounselorButton,
          cardUpgradeMakingInProgressImageView, cardUpgradeMakingInProgressTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
