/*
 * Binds a layout rooted in a ConstraintLayout that holds a Button and an ImageView. bind finds
 * both children by id, fails with a NullPointerException naming the first absent id, and otherwise
 * wraps the two children together with the cast root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CashbackRubricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button cashbackRubricExplorePartnersButton;

  @NonNull
  public final ImageView cashbackRubricExplorePartnersImageView;

  public CashbackRubricBinding(@NonNull ConstraintLayout root,
      @NonNull Button cashbackRubricExplorePartnersButton,
      @NonNull ImageView cashbackRubricExplorePartnersImageView) {
    this.root = root;
    this.cashbackRubricExplorePartnersButton = cashbackRubricExplorePartnersButton;
    this.cashbackRubricExplorePartnersImageView = cashbackRubricExplorePartnersImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There are only two lookups here. If the button is missing, the ImageView is never searched,
   * and the error names the button.
   */
  @NonNull
  public static CashbackRubricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button cashbackRubricExplorePartnersButton = ViewBindings.findChildViewById(rootView, R.id.cashbackRubricExplorePartnersButton);
      if (cashbackRubricExplorePartnersButton == null) {
        id = R.id.cashbackRubricExplorePartnersButton;
        break missingId;
      }
      ImageView cashbackRubricExplorePartnersImageView = ViewBindings.findChildViewById(rootView, R.id.cashbackRubricExplorePartnersImageView);
      if (cashbackRubricExplorePartnersImageView == null) {
        id = R.id.cashbackRubricExplorePartnersImageView;
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of the wrong type still
      // passes the child lookups before failing.
      return new CashbackRubricBinding((ConstraintLayout) rootView,
          cashbackRubricExplorePartnersButton, cashbackRubricExplorePartnersImageView);
    }
    // Builds the readable resource name that is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
