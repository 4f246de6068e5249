/*
 * Binds a layout whose root is a ConstraintLayout holding a CardView and a LinearLayout, both
 * required. bind finds each one by id in order, casts the root, and throws a NullPointerException
 * naming the first id it could not find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ClaimerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView claimerCardView;

  @NonNull
  public final LinearLayout claimerContainer;

  public ClaimerCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView claimerCardView,
      @NonNull LinearLayout claimerContainer) {
    this.rootView = rootView;
    this.claimerCardView = claimerCardView;
    this.claimerContainer = claimerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimerCardBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    // If both children are absent, only claimerCardView is reported, because it is checked first
    // and the block exits at once.
    missingId: {
      id = R.id.claimerCardView;
      CardView claimerCardView = ViewBindings.findChildViewById(rootView, id);
      if (claimerCardView == null) {
        break missingId;
      }

      id = R.id.claimerContainer;
      LinearLayout claimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimerContainer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root class shows up as a
      // ClassCastException, not as a missing-view error.
      return new ClaimerCardBinding((ConstraintLayout) rootView, claimerCardView, claimerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
